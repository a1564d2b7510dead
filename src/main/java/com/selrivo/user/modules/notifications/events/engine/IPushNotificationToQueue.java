package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * An approval notification to show or queue.
 */
public interface IPushNotificationToQueue {
    ApprovalNotification getApprovalNotification();
}
