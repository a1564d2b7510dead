package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred dismissal of one notification. The id goes to the notification engine unchecked.
 */
public final class DismissNotificationRunnable implements Runnable {
    public final String notificationId;

    public DismissNotificationRunnable(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager.instance.notificationEngine.cancelNotification(notificationId);
    }
}
