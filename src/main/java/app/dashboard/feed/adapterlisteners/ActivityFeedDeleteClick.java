/*
 * Click handler for a feed row's delete control. It reads the ActivityFeedUI item stored as the
 * clicked view's tag and hands it to the adapter's callback through onRefresh, so the row must set
 * that tag before a click can arrive.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;

import java.util.Objects;

public final class ActivityFeedDeleteClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;

    public ActivityFeedDeleteClick(ActivityFeedAdapter activityFeedAdapter) {
        this.adapter = activityFeedAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        Objects.requireNonNull(activityFeedAdapter);
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        activityFeedAdapter.callback.onRefresh(activityFeedUI);
    }
}
