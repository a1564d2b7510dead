/*
 * Asks the notification manager singleton to run its notification-issue request. The view model
 * argument is ignored.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public class IntercomStep2NotificationIssueRunnable implements Runnable {
    public IntercomStep2NotificationIssueRunnable(IntercomStep2ViewModel intercomStep2ViewModel) {
    }

    public void run() {
        NotificationManager.instance.notificationIssue();
    }
}
