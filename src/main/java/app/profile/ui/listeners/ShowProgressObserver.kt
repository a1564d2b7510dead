/*
 * Shows the detail activity's progress indicator for any non-null emission, whatever its value. A
 * null emission is only logged.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log

class ShowProgressObserver(
    private val activity: SettingDetailActivity
) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        Log.instance.debug("SettingDetailActivity", "showProgressBarObserver: onChanged: $show")
        show?.let { activity.showProgress(true, null) }
    }
}
