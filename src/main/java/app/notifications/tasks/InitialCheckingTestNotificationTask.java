/*
 * Stateless shared runnable that starts a test notification through the notification manager
 * singleton, so the single instance can be reused for every run.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class InitialCheckingTestNotificationTask implements Runnable {
    public static final InitialCheckingTestNotificationTask instance = new InitialCheckingTestNotificationTask();

    @Override
    public final void run() {
        NotificationManager.instance.startTestNotification();
    }
}
