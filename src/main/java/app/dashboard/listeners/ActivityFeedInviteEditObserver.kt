/*
 * Handles the result of editing a guest invite from ActivityFeedBasicFragment. After clearing the
 * error screen and logging the response, a failure shows its error message. A success picks a
 * green toast: the fragment's one-shot isPreApproved flag takes priority, and otherwise the
 * response's editType chooses the text. Any non-null response ends by popping the back stack,
 * while null does nothing further.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.visitors.ui.viewmodels.InviteEditResponse
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedInviteEditObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val inviteEditResponse = o as InviteEditResponse?
        fragment.showErrorScreen(false, null)
        Log.logger.d("ActivityFeedFragment", "getEditInvResponseObservable onChanged: $inviteEditResponse")
        if (inviteEditResponse != null) {
            if (!inviteEditResponse.isSuccess) {
                CommonUtility.showCompleteToast(inviteEditResponse.errorMessage)
            } else {
                fragment.showErrorScreen(true, null)
                fragment.homeViewModel.setTag(fragment.fragmentTag)
                // The flag is cleared here, so only the first successful edit after it is set
                // shows this toast; later edits fall through to editType.
                if (fragment.isPreApproved) {
                    fragment.isPreApproved = false
                    CommonUtility.showGreenToast(
                        fragment.getString(
                            R.string.cancel_entry
                        )
                    )
                } else {
                    // editType 1 gives the reschedule message, 2 the cancel message and 3 a fixed
                    // literal. Any other value, such as 0, gets the same cancel_entry text as the
                    // pre-approved case.
                    when (inviteEditResponse.editType) {
                        1 -> CommonUtility.showGreenToast(
                            fragment.getString(
                                R.string.guest_invite_reschedule
                            )
                        )

                        2 -> CommonUtility.showGreenToast(
                            fragment.getString(
                                R.string.guest_invite_cancel
                            )
                        )

                        3 -> CommonUtility.showGreenToast(
                            "Wrong entry is notified Successfully"
                        )

                        else -> CommonUtility.showGreenToast(
                            fragment.getString(
                                R.string.cancel_entry
                            )
                        )
                    }
                }
            }
            // This is reached for both failure and success.
            fragment.popBackStackImmediate()
        }
    }
}
