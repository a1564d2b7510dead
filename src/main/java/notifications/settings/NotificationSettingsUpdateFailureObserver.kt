/*
 * Handles a failed settings save. It always clears the error state. When a message arrives, it
 * shows the message as a toast, flips the stored e-intercom flag back and redraws the screen.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

internal class NotificationSettingsUpdateFailureObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<String?> {

    override fun onChanged(errorMessage: String?) {
        val fragment = fragment

        Log.Companion.debug("NotificationSettingsFragment", "onChanged: setNotificationSettingsFailure")

        AppHelpers.postErrorData(false, null, fragment.activityViewModel.errorData)

        errorMessage?.let { message ->
            CommonUtility.showCompleteToast(message)

            // Rollback the UI change
            fragment.appNotificationSettings?.let { settings ->
                val currentValue = if (settings.eintercom == 1) 1 else 0
                // Example: an eintercom of 1 gives currentValue 1 and is reset to 0; 0 or any
                // other value gives 0 and is set to 1.
                settings.eintercom = if (currentValue == 0) 1 else 0
            }

            fragment.updateUI()
        }
    }
}
