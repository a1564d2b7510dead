/*
 * Swipe-to-refresh handler that calls the fragment's resetData and then getActivityFeed, in that
 * order, passing the feedRequest the fragment holds at the moment of the refresh.
 */
package dashboard.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MultipleVisitorFragment fragment;

    public VisitorRefreshListener(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.resetData();
        this.fragment.activityFeedViewModel.getActivityFeed(this.fragment.feedRequest);
    }

}
