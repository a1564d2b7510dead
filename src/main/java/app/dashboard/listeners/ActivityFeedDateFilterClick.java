/*
 * Click handler that switches the activity feed to the "D" feed type through the fragment's
 * selectFeedType; the type filter passes "T" the same way.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;

public final class ActivityFeedDateFilterClick implements View.OnClickListener {
    public final ActivityFeedFragment fragment;

    public ActivityFeedDateFilterClick(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectFeedType("D");
    }
}
