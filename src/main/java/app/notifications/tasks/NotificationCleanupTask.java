package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Shared stateless instance; each run starts the manager's test notification.
 */
public final class NotificationCleanupTask implements Runnable {
    public static final NotificationCleanupTask instance = new NotificationCleanupTask();

    @Override
    public final void run() {
        NotificationManager.instance.startTestNotification();
    }
}
