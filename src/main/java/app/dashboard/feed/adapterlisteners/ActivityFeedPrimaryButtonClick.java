/*
 * Click handler for a feed item's first action button. It reads the ActivityFeedUI from the
 * clicked view's tag and hands the item, together with its button at index 0, to the adapter's
 * handleButtonClick.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedPrimaryButtonClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;

    public ActivityFeedPrimaryButtonClick(ActivityFeedAdapter activityFeedAdapter) {
        this.adapter = activityFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        // Index 0 is read unchecked, so the item needs at least one button.
        activityFeedAdapter.handleButtonClick(activityFeedUI, activityFeedUI.getButtons().get(0));
    }
}
