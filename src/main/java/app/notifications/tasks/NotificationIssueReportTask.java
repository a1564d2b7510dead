/*
 * Stateless shared runnable that calls the notification manager singleton's notificationIssue
 * handler each time it runs.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class NotificationIssueReportTask implements Runnable {
    public static final NotificationIssueReportTask instance = new NotificationIssueReportTask();

    @Override
    public final void run() {
        NotificationManager.instance.notificationIssue();
    }
}
