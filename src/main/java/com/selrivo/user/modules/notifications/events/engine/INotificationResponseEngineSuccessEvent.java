/*
 * Engine-side success for an approval response: the status as a MessageTag, a validation id and
 * the answered notification.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;

/**
 * An approval response was accepted.
 */
public interface INotificationResponseEngineSuccessEvent {
    MessageTag getValidationStatus();

    String getValidationId();

    ApprovalNotification getApprovalNotification();
}
