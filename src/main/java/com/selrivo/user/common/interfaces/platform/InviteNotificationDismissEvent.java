package com.selrivo.user.common.interfaces.platform;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/** Posted when an invite's notification is dismissed, with the notification. */
public interface InviteNotificationDismissEvent {
    ApprovalNotification getApprovalNotification();
}
