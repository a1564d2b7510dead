/*
 * Click handler that routes exactly as the plain third-button handler does. It passes the tagged
 * ActivityFeedUI and its button at index 2 to the adapter's handleButtonClick.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedTertiaryButtonRetryClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;

    public ActivityFeedTertiaryButtonRetryClick(ActivityFeedAdapter activityFeedAdapter) {
        this.adapter = activityFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        // The button list must hold at least three entries, since index 2 is read without a size
        // check.
        activityFeedAdapter.handleButtonClick(activityFeedUI, activityFeedUI.getButtons().get(2));
    }
}
