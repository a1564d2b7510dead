/*
 * Handles the invitation list that comes back after guest invites are sent. A null list is
 * ignored. Otherwise the error screen is hidden, a multi-guest result opens the guest share
 * screen, a success toast is shown, and the fragment is popped off the back stack.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedInviteListObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val invitations = o as ArrayList<Invitation>?
        Log.instance.d("ActivityFeedFragment", "getVisitorInviteObservable onChanged: $invitations")
        if (invitations != null) {
            fragment.showErrorScreen(false, null)
            // Only the first invitation's isMulti flag decides sharing; an empty list skips
            // sharing but still shows the toast and pops.
            if (!invitations.isEmpty() && invitations[0].isMulti == 1) {
                // navigationViewModel is force-unwrapped, so it must be set before a multi-guest
                // list arrives.
                fragment.navigationViewModel!!.navigationLiveData.postValue(
                    GuestShareModel(
                        fragment.fragmentTag,
                        fragment.requireActivity(),
                        invitations,
                        fragment.flat
                    )
                )
            }
            CommonUtility.showGreenToast(
                AppController.getAppContext().getResources()
                    .getString(R.string.guest_invite_updated_successfully)
            )
            fragment.popBackStackImmediate()
        }
    }
}
