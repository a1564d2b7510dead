/*
 * Engine-side failure for an approval response, with a MessageTag instead of plain text, plus the
 * notification that was answered.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;

/**
 * An approval response failed.
 */
public interface INotificationResponseEngineFailureEvent {
    MessageTag getMessage();

    /**
     * Boxed Boolean, so it may be null; unbox with care.
     */
    Boolean isSuccess();

    Boolean dismissNotification();

    ApprovalNotification getApprovalNotification();
}
