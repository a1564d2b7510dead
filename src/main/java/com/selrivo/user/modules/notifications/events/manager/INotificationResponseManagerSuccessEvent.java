/*
 * Manager-side approval success; unlike the engine event it has no validation id, only status and
 * notification.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;

/**
 * An approval response was accepted.
 */
public interface INotificationResponseManagerSuccessEvent {
    MessageTag getValidationStatus();

    ApprovalNotification getApprovalNotification();
}
