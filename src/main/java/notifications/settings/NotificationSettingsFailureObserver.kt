/*
 * Turns a settings-load failure into an error state. Each non-null message is posted with true
 * into the activity's errorData, while a null emission is only logged.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

internal class NotificationSettingsFailureObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<String?> {

    override fun onChanged(errorMessage: String?) {
        val fragment = fragment

        Log.Companion.debug("NotificationSettingsFragment", "onChanged: notificationSettingsFailure")

        errorMessage?.let { message ->
            AppHelpers.postErrorData(true, message, fragment.activityViewModel.errorData)
        }
    }
}
