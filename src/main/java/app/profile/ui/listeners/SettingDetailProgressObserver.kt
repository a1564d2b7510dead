/*
 * Ends the loading state on the setting detail screen. For a flat whose move status is MOVEIN, it
 * also confirms the deleted move-in application with a toast and closes the screen.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SettingDetailProgressObserver(
    private val activity: SettingDetailActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val showProgress = value as Boolean?
        Log.d(
            "SettingDetailActivity",
            "showProgressBarObserver: onChanged: " + showProgress
        )
        // Any non-null value, true or false, runs this branch, and flat must be set or !! throws.
        if (showProgress != null) {
            activity.showProgress(false, null)

            if ("MOVEIN" == activity.flat!!.moveStatus) {
                CommonUtility.showGreenToast("Move-in application deleted")
                activity.finish()
            }
        }
    }
}
