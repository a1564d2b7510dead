/*
 * Stateless shared runnable that starts a test notification through the notification manager
 * singleton, the same call the initial-check task makes.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class TroubleshootingTestNotificationTask implements Runnable {
    public static final TroubleshootingTestNotificationTask instance = new TroubleshootingTestNotificationTask();

    @Override
    public final void run() {
        NotificationManager.instance.startTestNotification();
    }
}
