package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

/**
 * A notification issue could not be reported.
 */
public interface INotificationIssueEngineFailureEvent {
    String getMessage();

    ApprovalNotification getApprovalNotification();
}
