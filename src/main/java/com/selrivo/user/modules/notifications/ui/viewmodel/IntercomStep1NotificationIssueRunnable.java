/*
 * Runs the shared NotificationManager's notification issue action.
 * IntercomStep1ViewModel.notificationIssue submits it to the business executor.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public class IntercomStep1NotificationIssueRunnable implements Runnable {
    public IntercomStep1NotificationIssueRunnable(IntercomStep1ViewModel model) {}

    @Override // java.lang.Runnable
    public void run() {
        NotificationManager.instance.notificationIssue();
    }
}
