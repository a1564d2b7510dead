package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Shared stateless instance; each run starts the manager's test notification too.
 */
public final class NotificationPurgeTask implements Runnable {
    public static final NotificationPurgeTask instance = new NotificationPurgeTask();

    @Override
    public final void run() {
        NotificationManager.instance.startTestNotification();
    }
}
