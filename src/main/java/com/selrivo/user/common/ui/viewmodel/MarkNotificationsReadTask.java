package com.selrivo.user.common.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Calls NotificationManager.instance.getPendingValidations() once; the task posts nothing and
 * returns nothing itself.
 */
public class MarkNotificationsReadTask implements Runnable {
    @Override
    public void run() {
        NotificationManager.instance.getPendingValidations();
    }
}
