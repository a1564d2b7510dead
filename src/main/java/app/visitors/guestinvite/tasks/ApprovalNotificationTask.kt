/*
 * Runnable that passes an approval status and action type for a notification to the notification
 * manager for visitor validation. It always marks the action as coming from the full-screen
 * notification.
 */
package app.visitors.guestinvite.tasks

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.manager.NotificationManager

class ApprovalNotificationTask(private val valStatus: String, private val notification: ApprovalNotification, private val actionType: String): Runnable {
    override fun run() {
        NotificationManager.instance.validateVisitorFromNotification(valStatus, notification, actionType, SelriVoConstant.NotificationActionFrom.FULL_SCREEN_NOTIFICATION)
    }

}
