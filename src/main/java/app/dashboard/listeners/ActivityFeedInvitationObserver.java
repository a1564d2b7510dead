/*
 * Observer for the result of an invitation update on the activity feed. The incoming list is
 * always logged first. A null value stops there. A non-null list clears the error screen, opens
 * guest sharing when the first invitation is marked multi, reloads the feed and shows a success
 * toast.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.GuestShareModel;
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityFeedInvitationObserver implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedInvitationObserver(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        Objects.requireNonNull(activityFeedFragment);
        String stringPlus = "getVisitorInviteObservable onChanged: " + arrayList;
        Log.Companion.log("ActivityFeedFragment", stringPlus);
        // A null value leaves the error screen and the feed untouched.
        if (arrayList != null) {
            activityFeedFragment.showErrorScreen(false, null);
            // Only the first entry's flag is checked. An empty list skips sharing but still
            // refreshes the feed and shows the toast.
            if (!arrayList.isEmpty() && ((Invitation) arrayList.get(0)).getIsMulti() == 1) {
                // postValue may be called from any thread; the share model, carrying all
                // invitations and the current flat, reaches observers later on the main thread.
                activityFeedFragment.navigationViewModel.getNavigationLiveData().postValue(new GuestShareModel("ActivityFeedFragment", activityFeedFragment.requireActivity(), arrayList, activityFeedFragment.flat));
            }
            activityFeedFragment.refreshFeed();
            CommonUtility.showGreenToast(AppController.getAppContext().getResources().getString(R.string.guest_invite_updated_successfully));
        }
    }
}
