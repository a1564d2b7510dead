/*
 * Reports an approval notification that is known to exist. Each call returns a new
 * NotificationExistsModel marked true, carrying the notification's validation id and the source
 * label "ApprovalNotificationHelper".
 */
package app.notifications;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class ApprovedNotificationExists implements IDoesNotificationExists {

    public final ApprovalNotification approvalNotification;

    public ApprovedNotificationExists(ApprovalNotification approvalNotification) {
        this.approvalNotification = approvalNotification;
    }

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        final ApprovalNotification approvalNotification = this.approvalNotification;
        // PendingApprovalExists builds this model from the same fields; only the flag differs,
        // true here and false there.
        return new NotificationExistsModel(true, approvalNotification.getValidationid(), "ApprovalNotificationHelper");
    }
}
