/*
 * Resets the activity feed filter on click. It clears the fragment's filter flag, calls
 * showErrorScreen(true, null), reloads the feed with the fragment's current feedRequest, and
 * records a filter feed metric of type reset.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Map;

public final class ActivityFeedResetClickListener implements View.OnClickListener {

    public final ActivityFeedFragment fragment;

    public ActivityFeedResetClickListener(ActivityFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ActivityFeedFragment this_ = fragment;
        this_.setFilterApplied(false);
        this_.showErrorScreen(true, null);
        this_.activityFeedViewModel.getActivityFeed(this_.feedRequest);
        Map<String, String> buildTypeMap = CommonUtility.buildTypeMap("reset");
        this_.postCustomMetricEvent("filter feed", buildTypeMap);
    }
}
