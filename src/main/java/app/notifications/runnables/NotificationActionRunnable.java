/*
 * Sends one notification's status to the notification manager.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class NotificationActionRunnable implements Runnable {
    public final String notificationId;
    public final String action;

    public NotificationActionRunnable(String notificationId, String action) {
        this.notificationId = notificationId;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action string is passed through unchanged as the status, paired with the
        // notification id.
        NotificationManager.instance.sendNotificationStatus(notificationId, action);
    }
}
