/*
 * Shows a move-in or move-out deletion failure on SettingDetailActivity.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

//MoveInOutDeleteFailureObserver
class MoveInOutDeleteFailureObserver(private val activity: SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as String?
        Log.debug("SettingDetailActivity", "moveInOutDeleteFailureObserver: onChanged: " + message)
        // A null message is ignored. Any other message ends the loading state and is shown as a
        // toast.
        if (message != null) {
            activity.setLoading(false, null)
            CommonUtility.showCompleteToast(message)
        }
    }
}
