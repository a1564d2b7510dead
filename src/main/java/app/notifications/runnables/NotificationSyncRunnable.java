package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred sync of one notification. The user id comes from the current profile at run time and is
 * not captured at construction.
 */
public final class NotificationSyncRunnable implements Runnable {
    public final String notificationId;
    public final String flatId;

    public NotificationSyncRunnable(String notificationId, String flatId) {
        this.notificationId = notificationId;
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        notificationManager.notificationEngine.getVehicleReminderUpdateAction(notificationId, flatId, notificationManager.userProfile.getUserid());
    }
}
