/*
 * Saves a settings object captured at construction. When run, it logs under the
 * NotificationManager tag and passes those settings, with the manager's current user profile and
 * app config, to the notification engine. The object is held by reference, so changes made to it
 * before the runnable runs are what get saved.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

public class IntercomStep1SettingsSaveRunnable implements Runnable {
    public final NotificationSettings notificationSettings;

    public IntercomStep1SettingsSaveRunnable(IntercomStep1ViewModel model, NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override // java.lang.Runnable
    public void run() {
        NotificationManager manager = NotificationManager.instance;
        NotificationSettings notificationSettings = this.notificationSettings;
        Log.instance.log("NotificationManager", "setNotificationSettings");
        manager.notificationEngine.saveNotificationSettings(manager.userProfile, manager.appConfig, notificationSettings);
    }
}
