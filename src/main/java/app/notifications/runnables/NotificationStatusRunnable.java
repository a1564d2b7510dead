package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Despite its name, this runs the insurance reminder details lookup with the notification id and
 * status.
 */
public final class NotificationStatusRunnable implements Runnable {
    public final String notificationId;
    public final String status;

    public NotificationStatusRunnable(String notificationId, String status) {
        this.notificationId = notificationId;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager.instance.getInsuranceReminderDetails(notificationId, status);
    }
}
