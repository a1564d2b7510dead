/*
 * Asks the notification manager for notification settings on whichever thread or executor runs it.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public class EIntercomBaseSettingsFetchRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        NotificationManager.instance.getNotificationSettings();
    }
}
