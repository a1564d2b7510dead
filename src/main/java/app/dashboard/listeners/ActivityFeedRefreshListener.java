/*
 * Swipe-to-refresh handler that resets the feed and then requests it from the view model with the
 * fragment's feedRequest. Because the reset runs first, any change resetFeed makes to that request
 * is used by the reload.
 */
package app.dashboard.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;

public final class ActivityFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActivityFeedFragment fragment;

    public ActivityFeedRefreshListener(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onRefresh() {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        activityFeedFragment.resetFeed();
        activityFeedFragment.activityFeedViewModel.getActivityFeed(activityFeedFragment.feedRequest);
    }
}
