/*
 * Click handler that switches the activity feed to the "T" feed type through the fragment's
 * selectFeedType; the date filter passes "D" the same way.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;

public final class ActivityFeedTypeFilterClick implements View.OnClickListener {
    public final ActivityFeedFragment fragment;

    public ActivityFeedTypeFilterClick(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectFeedType("T");
    }
}
