/*
 * Asks the notification engine to mark notifications read for the manager's user profile, passing
 * null for both remaining arguments.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public class NotificationReadUpdateRunnable implements Runnable {
    public void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        notificationManager.notificationEngine.setNotificationRead(notificationManager.userProfile, null, null);
    }
}
