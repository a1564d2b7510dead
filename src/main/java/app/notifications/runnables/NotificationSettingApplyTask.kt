/*
 * When run, pushes one notification setting change (key, on/off value, list position and settings
 * type) to the notification manager. Its body matches NotificationSettingUpdateTask.
 */
package app.notifications.runnables

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.notifications.manager.NotificationManager

class NotificationSettingApplyTask(
    private val key: String,
    private val value: Boolean,
    private val position: Int,
    private val settingsType: SelriVoConstant.NotificationSettingsType
) : Runnable {
    override fun run() {
        NotificationManager.instance
            .updateAppNotificationSettings(key, value, position, settingsType)
    }
}
