/*
 * Logs each update-success emission and posts false with no message into the activity's errorData.
 * The same call runs whatever string is emitted.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

internal class DetailUpdateSuccessObserver(
    private val fragment: NotificationSettingsDetailFragment
) : Observer<String> {

    override fun onChanged(message: String) {
        val fragment = fragment
        Log.Companion.debug("NotificationSettingsFragment", "onChanged: updateNotificationSettingSuccess")
        AppHelpers.postErrorData(false, null, fragment.activityViewModel.errorData)
    }
}
