/*
 * Click handler for a feed item's third description entry. It passes three values to the adapter's
 * handleDescriptionClick: the tagged ActivityFeedUI, that item's entry at index 2, and the row
 * position fixed at construction.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedDescriptionTertiaryClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;
    public final int position;

    public ActivityFeedDescriptionTertiaryClick(ActivityFeedAdapter activityFeedAdapter, int i) {
        this.adapter = activityFeedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        // Index 2 is read with no size check, so the item must hold at least three description
        // entries.
        activityFeedAdapter.handleDescriptionClick(activityFeedUI, activityFeedUI.getDescriptionPojos().get(2), i);
    }
}
