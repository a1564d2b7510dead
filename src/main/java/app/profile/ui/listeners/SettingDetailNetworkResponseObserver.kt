/*
 * Shows failed network responses on SettingDetailActivity, while null and successful responses are
 * ignored.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

//SettingDetailNetworkResponseObserver
class SettingDetailNetworkResponseObserver(private val activity :SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val networkResponseData = o as NetworkResponseData?
        Log.debug("SettingDetailActivity", "networkResponseObserver: onChanged: ")
        if (networkResponseData != null) {
            if (!networkResponseData.isSuccess) {
                // With isForceFinish the loading state stays on and receives the error message.
                // Otherwise loading ends, and the message is logged and shown as a toast.
                if (networkResponseData.isForceFinish) {
                    activity.setLoading(true, networkResponseData.errorMessage)
                } else {
                    activity.setLoading(false, null)
                    Log.debug("SettingDetailActivity", networkResponseData.errorMessage)
                    CommonUtility.showCompleteToast(networkResponseData.errorMessage)
                }
            }
        }
    }
}
