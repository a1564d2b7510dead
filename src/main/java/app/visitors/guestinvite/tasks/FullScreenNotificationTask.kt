/*
 * Runnable that passes a notification string and a full-screen string to the notification manager
 * to send a status.
 */
package app.visitors.guestinvite.tasks

import com.selrivo.user.modules.notifications.manager.NotificationManager

class FullScreenNotificationTask(private val notification: String?, private val fullScreen: String) : Runnable {
    override fun run() {
        NotificationManager.instance.sendNotificationStatus(notification, fullScreen)
    }
}
