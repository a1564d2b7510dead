/*
 * Runnable that finishes NotificationReminderActivity when run; it sends no tracking event.
 */
package app.notifications.response.listeners

import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class FinishReminderTask(private val activity: NotificationReminderActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
