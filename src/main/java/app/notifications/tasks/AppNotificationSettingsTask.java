/*
 * Stateless shared runnable that logs the request, then asks the notification manager's engine to
 * load app notification settings for the manager's current user profile and app config.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class AppNotificationSettingsTask implements Runnable {
    public static final AppNotificationSettingsTask instance = new AppNotificationSettingsTask();

    @Override
    public final void run() {
        NotificationManager manager = NotificationManager.instance;
        // Throws a NullPointerException here if the manager singleton is not set yet, before any
        // of its fields are read.
        Objects.requireNonNull(manager);
        Log.instance.log("NotificationManager", "getAppNotificationSettings");
        manager.notificationEngine.getAppNotificationSettings(manager.userProfile, manager.appConfig);
    }
}
