/*
 * Applies freshly loaded notification settings. For a non-null value it clears the error state,
 * stores the settings on the fragment, redraws the screen, queues a flat refresh when an
 * e-intercom value exists and logs the settings. A null emission is only logged.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import app.notifications.runnables.FlatRefreshTask

internal class NotificationSettingsSuccessObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<AppNotificationSettings?> {

    override fun onChanged(appNotificationSettings: AppNotificationSettings?) {
        val fragment = fragment

        Log.Companion.debug("NotificationSettingsFragment", "onChanged: notificationSettingsSuccess")

        appNotificationSettings?.let { settings ->
            AppHelpers.postErrorData(false, null, fragment.activityViewModel.errorData)
            // The settings are stored before updateUI and before the eintercom check below, which
            // reads this field rather than the local value.
            fragment.appNotificationSettings = settings

            fragment.updateUI()

            // The value is converted to Int and then to a string for the task; for example, an
            // eintercom of 1 becomes the argument "1".
            fragment.appNotificationSettings?.eintercom?.let { eintercomId ->
                fragment.fragmentViewModel.businessExecutor.execute(
                    FlatRefreshTask(eintercomId.toInt().toString())
                )
            }

            Log.Companion.debug(
                "NotificationSettingsFragment",
                "update json getNotificationSettingsSuccessData: $settings"
            )
        }
    }
}
