/*
 * Stores the notification settings that the observer delivers onto the troubleshooting fragment
 * and logs them at debug level.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.utilities.logging.Log

class NotificationSettingsObserver(private val fragment : TestNotificationTroubleshootingFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A non-null value of any other type makes this cast throw.
        val data = o as AppNotificationSettings?
        Log.d("NotificationSettingsFragment", "onChanged: notificationSettingsSuccess")
        // A null emission is logged but leaves the settings stored earlier on the fragment
        // unchanged.
        if (data != null) {
            fragment.appNotificationSettings = data
            Log.d("NotificationSettingsFragment", "update json getNotificationSettingsSuccessData: $data")
        }
    }

}
