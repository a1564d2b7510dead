/*
 * Validates a visitor from an approval notification by passing the id, notification and action
 * source to the notification manager.
 */
package app.notifications.runnables;

import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class ShowApprovalNotificationRunnable implements Runnable {
    public final String notificationId;
    public final ApprovalNotification notification;
    public final String actionSource;

    public ShowApprovalNotificationRunnable(String notificationId, ApprovalNotification notification, String actionSource) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.actionSource = actionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The origin is fixed to FULL_SCREEN_NOTIFICATION, so every call through this runnable
        // reports the full-screen notification as where the action came from.
        NotificationManager.instance.validateVisitorFromNotification(notificationId, notification, actionSource, SelriVoConstant.NotificationActionFrom.FULL_SCREEN_NOTIFICATION);
    }
}
