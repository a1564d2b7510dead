/*
 * Manager-side approval failure; getMessageTag returns a MessageTag, as the engine event's
 * getMessage does.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;

/**
 * An approval response failed.
 */
public interface INotificationResponseManagerFailureEvent {
    MessageTag getMessageTag();

    /**
     * Boxed Boolean, so null is possible; avoid unboxing it blindly.
     */
    Boolean isSuccess();

    Boolean dismissNotification();

    ApprovalNotification getApprovalNotification();
}
