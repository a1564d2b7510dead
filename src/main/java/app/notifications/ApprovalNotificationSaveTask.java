/*
 * Defers the display of one approval notification: when run, it hands the stored notification to
 * the approvalNotificationHelper of the stored FcmMessagingHandler.
 */
package app.notifications;

import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

public final class ApprovalNotificationSaveTask implements Runnable {

    public final FcmMessagingHandler handler;

    public final ApprovalNotification notification;

    public ApprovalNotificationSaveTask(FcmMessagingHandler handler, ApprovalNotification notification) {
        this.handler = handler;
        this.notification = notification;
    }

    @Override
    public final void run() {
        final FcmMessagingHandler handler = this.handler;
        final ApprovalNotification notification = this.notification;
        // The helper is read from the handler when the task runs, not when it is built, so
        // whichever helper is current at execution is used.
        handler.approvalNotificationHelper.showNotification(notification);
    }
}
