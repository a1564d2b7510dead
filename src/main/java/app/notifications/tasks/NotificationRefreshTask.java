package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Shared stateless instance; each run calls the manager's notificationIssue once.
 */
public final class NotificationRefreshTask implements Runnable {
    public static final NotificationRefreshTask instance = new NotificationRefreshTask();

    @Override
    public final void run() {
        NotificationManager.instance.notificationIssue();
    }
}
