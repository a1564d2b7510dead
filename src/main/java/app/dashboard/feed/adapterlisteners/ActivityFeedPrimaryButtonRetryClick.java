/*
 * Click handler that routes exactly as the plain first-button handler does. It passes the tagged
 * ActivityFeedUI and its button at index 0 to the adapter's handleButtonClick.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedPrimaryButtonRetryClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;

    public ActivityFeedPrimaryButtonRetryClick(ActivityFeedAdapter activityFeedAdapter) {
        this.adapter = activityFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        // The button list must be non-empty, since index 0 is read without a size check.
        activityFeedAdapter.handleButtonClick(activityFeedUI, activityFeedUI.getButtons().get(0));
    }
}
