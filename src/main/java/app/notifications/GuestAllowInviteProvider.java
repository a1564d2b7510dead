/*
 * Exposes one approval notification through GuestAllowEvent, and getApprovalNotification returns
 * the constructor's instance unchanged. Its code matches GuestAllowApprovalProvider, so only the
 * class tells the two apart.
 */
package app.notifications;

import com.selrivo.user.common.interfaces.platform.GuestAllowEvent;
import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

public final class GuestAllowInviteProvider implements GuestAllowEvent {

    public final ApprovalNotification notification;

    public GuestAllowInviteProvider(ApprovalNotification notification) {
        this.notification = notification;
    }

    @Override
    public final ApprovalNotification getApprovalNotification() {
        final ApprovalNotification notification = this.notification;
        FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        return notification;
    }
}
