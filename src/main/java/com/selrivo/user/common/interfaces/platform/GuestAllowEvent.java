package com.selrivo.user.common.interfaces.platform;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/** Posted when a visitor is let in (allowed once or by invite), with its notification. */
public interface GuestAllowEvent {
    ApprovalNotification getApprovalNotification();
}
