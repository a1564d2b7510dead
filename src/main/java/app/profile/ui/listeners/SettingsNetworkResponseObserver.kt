/*
 * Reacts to network results posted for the settings screen by routing failures to the activity's
 * handleNetworkError and, for failures that do not force a finish, showing a toast.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SettingsNetworkResponseObserver(private val activity: SettingsActivity) : Observer<NetworkResponseData?> {
    override fun onChanged(networkResponseData: NetworkResponseData?) = with(activity) {
        Log.debug("SettingsActivity", "networkResponseObserver: onChanged: ")
        // Null data and successful responses are ignored apart from the debug log.
        if (networkResponseData != null) {
            if (!networkResponseData.isSuccess) {
                // A force-finish failure passes true and the error message and shows no toast; any
                // other failure passes false with no message, then logs and toasts the message
                // itself.
                if (networkResponseData.isForceFinish) {
                    handleNetworkError(true, networkResponseData.errorMessage)
                } else {
                    handleNetworkError(false, null)
                    Log.debug("SettingsActivity", networkResponseData.errorMessage)
                    CommonUtility.showCompleteToast(networkResponseData.errorMessage)
                }
            }
        }
    }
}
