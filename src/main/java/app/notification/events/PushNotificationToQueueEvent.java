/*
 * Wraps one ApprovalNotification as an IPushNotificationToQueue event. The constructor stores the
 * reference as given, null included, and does no copying.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IPushNotificationToQueue;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * An approval notification to show or queue.
 */
public final class PushNotificationToQueueEvent implements IPushNotificationToQueue {
    /**
     * getApprovalNotification returns this same object, so whoever handles the event works on the
     * notification instance the sender built.
     */
    public final ApprovalNotification approvalNotification;

    public PushNotificationToQueueEvent(ApprovalNotification approvalNotification) {
        this.approvalNotification = approvalNotification;
    }

    @Override
    public ApprovalNotification getApprovalNotification() {
        return approvalNotification;
    }
}
