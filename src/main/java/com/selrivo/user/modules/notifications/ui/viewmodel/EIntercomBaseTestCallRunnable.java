/*
 * Logs under the NotificationManager tag, then starts a test call through the manager's
 * notification engine, using the user profile and app config the manager holds at run time.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

public class EIntercomBaseTestCallRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        NotificationManager manager = NotificationManager.instance;
        Log.instance.log("NotificationManager", "startTestCall");
        manager.notificationEngine.startTestCall(manager.userProfile, manager.appConfig);
    }
}
