/*
 * Reacts to the result of cancelling an activity-feed invite for ActivityFeedBasicFragment. It
 * first clears the fragment's error screen. It then reports failure with the server's message, or
 * success with a phone-number toast, and pops the back stack. A null value stops after the first
 * showErrorScreen(false, null) call.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedCancelObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val cancelInviteResponse = o as NetworkResponseData?
        fragment.showErrorScreen(false, null)
        if (cancelInviteResponse != null) {
            if (!cancelInviteResponse.success) {
                Log.logger.d(
                    "ActivityFeedFragment",
                    cancelInviteResponse.errorMessage
                )
                CommonUtility.showCompleteToast(cancelInviteResponse.errorMessage)
            } else {
                fragment.showErrorScreen(true, null)
                fragment.homeViewModel.setTag(fragment.fragmentTag)
                val selectedPhoneNumber = fragment.selectedPhoneNumber
                // The success toast appears only when a number was selected: the number, a space,
                // then the cancel-success string.
                if (selectedPhoneNumber != null) CommonUtility.showGreenToast(
                    selectedPhoneNumber + " " + fragment.getString(
                        R.string.preapproval_cancel_success
                    )
                )
            }
            // This runs for failures as well as successes, so the user leaves the screen either
            // way.
            fragment.popBackStackImmediate()
        }
    }
}
