/*
 * Reacts to a failed move-out start. For a non-null message it stops the progress indicator and
 * shows the message as a toast; a null emission is only logged.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class MoveOutFailureObserver(
    private val activity: SettingDetailActivity
) : Observer<String?> {

    override fun onChanged(message: String?) {
        Log.instance.debug("SettingDetailActivity", "moveOutInitialFailureObserver: onChanged: $message")
        message?.let {
            activity.showProgress(false, null)
            CommonUtility.showCompleteToast(it)
        }
    }
}
