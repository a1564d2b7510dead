package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * A listing action chosen on an approval notification.
 */
public interface INotificationUpdateListingActionHandleEvent {
    String getApprovalKey();

    String getApprovalValue();

    ApprovalNotification getApprovalNotification();
}
