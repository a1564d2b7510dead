/*
 * Reports an approval notification that exists in the foreground service. Each call returns a new
 * NotificationExistsModel marked true, carrying the notification's validation id and the label
 * "NotificationForegroundService".
 */
package app.notifications;

import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class ForegroundApprovalExists implements IDoesNotificationExists {

    public final ApprovalNotification notification;

    public ForegroundApprovalExists(ApprovalNotification notification) {
        this.notification = notification;
    }

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        final ApprovalNotification notification = this.notification;
        int notificationId = NotificationForegroundService.notificationId;
        // Same fields and flag as ApprovedNotificationExists; only the source label differs.
        return new NotificationExistsModel(true, notification.getValidationid(), "NotificationForegroundService");
    }
}
