package com.selrivo.user.common.platform;

import com.selrivo.user.common.interfaces.platform.ISendNotificationStatusEvent;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * Status event saying that this approval's notification was handed to the OS. The outer service
 * argument is not kept.
 */
public class NotificationForegroundService$1 implements ISendNotificationStatusEvent {
    public final ApprovalNotification val$approvalNotification;

    public NotificationForegroundService$1(NotificationForegroundService this$0, ApprovalNotification approvalNotification) {
        this.val$approvalNotification = approvalNotification;
    }

    @Override
    public String getNotificationId() {
        return this.val$approvalNotification.getNotification_id();
    }

    @Override
    public String getNotificationStatus() {
        return "SENT_TO_OS_NOTIFICATION";
    }
}
