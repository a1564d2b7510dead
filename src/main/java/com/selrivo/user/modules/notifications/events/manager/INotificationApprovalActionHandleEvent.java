package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * An approve/deny chosen on an approval notification.
 */
public interface INotificationApprovalActionHandleEvent {
    ApprovalNotification getApprovalNotification();

    String getValidationStatus();
}
