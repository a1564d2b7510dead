/*
 * Reloads SettingDetailActivity data after a permission update is reported.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log

//PermissionUpdateObserver
class PermissionUpdateObserver(private val activity :SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isPermissionUpdated = o as Boolean?
        Log.debug("SettingDetailActivity", "getPermissionUpdateData: onChanged: " + isPermissionUpdated)
        // Both true and false trigger refreshData, and only a null value is ignored.
        if (isPermissionUpdated != null) {
            activity.refreshData()
        }
    }
}
