/*
 * Event that the notification service posts after start_service builds an approval notification,
 * reporting the payload's notification id with the fixed status SENT_TO_OS_NOTIFICATION.
 */
package com.selrivo.user.common.platform;

import com.selrivo.user.common.interfaces.platform.ISendNotificationStatusEvent;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

public class SentToOsNotificationStatusEvent implements ISendNotificationStatusEvent {
    public final ApprovalNotification approvalNotification;

    /**
     * Only the payload is kept; the service argument is not stored.
     */
    public SentToOsNotificationStatusEvent(NotificationForegroundService service, ApprovalNotification approvalNotification) {
        this.approvalNotification = approvalNotification;
    }

    @Override
    public String getNotificationId() {
        return this.approvalNotification.getNotification_id();
    }

    @Override
    public String getNotificationStatus() {
        return "SENT_TO_OS_NOTIFICATION";
    }
}
