/*
 * Asks the notification engine for the app's notification settings, using the notification
 * manager's current user profile and app config.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

public final class AppNotificationSettingsRunnable implements Runnable {

    /**
     * The runnable has no fields, so one shared instance can serve every call.
     */
    public static final AppNotificationSettingsRunnable INSTANCE = new AppNotificationSettingsRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        Log.instance.d("NotificationManager", "getAppNotificationSettings");
        notificationManager.notificationEngine.getAppNotificationSettings(notificationManager.userProfile, notificationManager.appConfig);
    }
}
