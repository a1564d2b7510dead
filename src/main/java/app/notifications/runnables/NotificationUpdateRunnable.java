package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred acknowledgement of one notification type for a user, flat and society. userId is a
 * boxed Long and is passed on without unboxing.
 */
public final class NotificationUpdateRunnable implements Runnable {
    public final Long userId;
    public final String flatId;
    public final String societyId;
    public final String notificationType;

    public NotificationUpdateRunnable(Long userId, String flatId, String societyId, String notificationType) {
        this.userId = userId;
        this.flatId = flatId;
        this.societyId = societyId;
        this.notificationType = notificationType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager.instance.acknowledgeNotification(userId, flatId, societyId, notificationType);
    }
}
