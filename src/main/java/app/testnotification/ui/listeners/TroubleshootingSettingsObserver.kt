/*
 * Stores each non-null notification settings emission on the troubleshooting fragment, where the
 * in-app fix listener reads it; a null emission keeps the previous value.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.entity.NotificationSettings
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TroubleshootingSettingsObserver(val fragment: TestNotificationTroubleshootingFragment) : Observer<NotificationSettings?> {
    override fun onChanged(settings: NotificationSettings?) {
        settings?.let { notificationSettings ->
            fragment.notificationSettings = notificationSettings
        }
    }
}
