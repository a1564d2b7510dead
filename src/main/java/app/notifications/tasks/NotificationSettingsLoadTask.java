/*
 * Stateless shared runnable that asks the notification manager singleton to load the notification
 * settings each time it runs.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class NotificationSettingsLoadTask implements Runnable {
    public static final NotificationSettingsLoadTask instance = new NotificationSettingsLoadTask();

    @Override
    public final void run() {
        NotificationManager.instance.getNotificationSettings();
    }
}
