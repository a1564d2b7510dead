/*
 * Exposes one approval notification through GuestAllowEvent, and getApprovalNotification returns
 * the constructor's instance unchanged. GuestAllowInviteProvider has the same body, so only the
 * class tells the two apart.
 */
package app.notifications;

import com.selrivo.user.common.interfaces.platform.GuestAllowEvent;
import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

public final class GuestAllowApprovalProvider implements GuestAllowEvent {

    public final ApprovalNotification notification;

    public GuestAllowApprovalProvider(ApprovalNotification notification) {
        this.notification = notification;
    }

    @Override
    public final ApprovalNotification getApprovalNotification() {
        final ApprovalNotification notification = this.notification;
        FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        return notification;
    }
}
