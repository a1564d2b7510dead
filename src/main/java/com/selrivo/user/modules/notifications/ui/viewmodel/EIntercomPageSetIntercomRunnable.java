/*
 * Logs under the NotificationManager tag, then asks the notification engine to set the intercom.
 * Only the manager's user profile is supplied, with null for the other three arguments.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

public class EIntercomPageSetIntercomRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        NotificationManager manager = NotificationManager.instance;
        Log.instance.log("NotificationManager", "setIntercom");
        manager.notificationEngine.setIntercom(null, null, manager.userProfile, null);
    }
}
