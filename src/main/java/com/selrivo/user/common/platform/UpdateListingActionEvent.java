/*
 * Event that carries the key and value from an update_listing command, together with its approval
 * payload, from the notification service to the event bus subscriber. Both strings come from
 * intent extras and may be null when the intent lacked them.
 */
package com.selrivo.user.common.platform;

import androidx.annotation.Nullable;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.events.manager.INotificationUpdateListingActionHandleEvent;

public class UpdateListingActionEvent implements INotificationUpdateListingActionHandleEvent {
    public final ApprovalNotification approvalNotification;
    public final String updateListingKey;
    public final String updateListingValue;

    /**
     * Takes the value before the key, matching the order the service passes them in.
     */
    public UpdateListingActionEvent(NotificationForegroundService service, String value, String key, ApprovalNotification approvalNotification) {
        this.updateListingValue = value;
        this.updateListingKey = key;
        this.approvalNotification = approvalNotification;
    }

    @Override
    @Nullable
    public String getApprovalValue() {
        return this.updateListingValue;
    }

    @Override
    @Nullable
    public String getApprovalKey() {
        return this.updateListingKey;
    }

    @Override
    public ApprovalNotification getApprovalNotification() {
        return this.approvalNotification;
    }
}
