/*
 * Carries one approval notification as an InviteNotificationDismissEvent. getApprovalNotification
 * hands back the same instance given to the constructor with no copy, so changes made to it
 * elsewhere are visible to the receiver.
 */
package app.notifications;

import com.selrivo.user.common.interfaces.platform.InviteNotificationDismissEvent;
import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

public final class InviteDismissProvider implements InviteNotificationDismissEvent {

    public final ApprovalNotification notification;

    public InviteDismissProvider(ApprovalNotification notification) {
        this.notification = notification;
    }

    @Override
    public final ApprovalNotification getApprovalNotification() {
        final ApprovalNotification notification = this.notification;
        FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        return notification;
    }
}
