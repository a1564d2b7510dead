/*
 * Click handler that routes exactly as the plain second-button handler does. It passes the tagged
 * ActivityFeedUI and its button at index 1 to the adapter's handleButtonClick.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedSecondaryButtonRetryClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;

    public ActivityFeedSecondaryButtonRetryClick(ActivityFeedAdapter activityFeedAdapter) {
        this.adapter = activityFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        // The button list must hold at least two entries, since index 1 is read without a size
        // check.
        activityFeedAdapter.handleButtonClick(activityFeedUI, activityFeedUI.getButtons().get(1));
    }
}
