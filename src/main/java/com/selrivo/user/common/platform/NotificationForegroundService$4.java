package com.selrivo.user.common.platform;

import androidx.annotation.Nullable;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.events.manager.INotificationUpdateListingActionHandleEvent;

/**
 * Carries the key and value from an update-listing intent, together with its approval, to the
 * update-listing handler. Either string may be null when the extra was absent.
 */
public class NotificationForegroundService$4 implements INotificationUpdateListingActionHandleEvent {
    public final ApprovalNotification val$approvalNotification;
    public final String val$finalUpdateListingKey;
    public final String val$finalUpdateListingValue;

    /**
     * Parameters come as value, then key, which is the order the update-listing branch passes them
     * in; swapping them would exchange the two fields.
     */
    public NotificationForegroundService$4(NotificationForegroundService this$0, String value, String key, ApprovalNotification approvalNotification) {
        this.val$finalUpdateListingValue = value;
        this.val$finalUpdateListingKey = key;
        this.val$approvalNotification = approvalNotification;
    }

    @Override
    @Nullable
    public String getApprovalValue() {
        return this.val$finalUpdateListingValue;
    }

    @Override
    @Nullable
    public String getApprovalKey() {
        return this.val$finalUpdateListingKey;
    }

    @Override
    public ApprovalNotification getApprovalNotification() {
        return this.val$approvalNotification;
    }
}
