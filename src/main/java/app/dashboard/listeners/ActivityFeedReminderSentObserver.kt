/*
 * Shows the outcome of a send-reminder request on the activity feed. The fragment's error screen
 * is hidden first. A failed response then logs and toasts its error message, and a successful one
 * shows a green toast with send_reminder_success.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedReminderSentObserver constructor(val fragment: ActivityFeedBasicFragment) :
    Observer<NetworkResponseData?> {
    override fun onChanged(networkResponseData: NetworkResponseData?) {
        // This runs before the null check, so even a null emission hides the error screen.
        fragment.showErrorScreen(false, null)
        if (networkResponseData != null) {
            fragment.showErrorScreen(false, null)
            if (!networkResponseData.success) {
                Log.d("ActivityFeedFragment", networkResponseData.errorMessage)
                CommonUtility.showCompleteToast(networkResponseData.errorMessage)
            } else {
                CommonUtility.showGreenToast(fragment.getString(R.string.send_reminder_success))
            }
        }
    }
}
