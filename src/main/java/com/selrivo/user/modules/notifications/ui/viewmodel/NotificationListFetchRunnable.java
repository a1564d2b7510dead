/*
 * Asks the notification engine for the notification list of the current user and that user's
 * active flat. Both values are read from the manager's user profile when the task runs.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public class NotificationListFetchRunnable implements Runnable {
    public void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        // Only the manager is checked here. A null userProfile would still fail on the next line.
        Objects.requireNonNull(notificationManager);
        Log.instance.log("NotificationManager", "getNotificationList");
        // The third argument is always the literal string "1".
        notificationManager.notificationEngine.getNotificationList(notificationManager.userProfile.getUserid(), notificationManager.userProfile.getActiveFlat(), "1");
    }
}
