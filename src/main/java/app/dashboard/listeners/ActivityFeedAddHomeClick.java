/*
 * Click handler that opens the add-your-home flow at its country step for a resident. It then
 * finishes the hosting activity, so back navigation does not return to the feed.
 */
package app.dashboard.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.fragments.FragmentType;
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType;

public final class ActivityFeedAddHomeClick implements View.OnClickListener {
    public final ActivityFeedFragment fragment;

    public ActivityFeedAddHomeClick(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment activityFeedFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        activityFeedFragment.startActivity(AddYourHomeActivity.createIntent(activityFeedFragment.requireActivity(), true, FragmentType.COUNTRY, SocietyType.RESIDENT));
        activityFeedFragment.requireActivity().finish();
    }
}
