/*
 * Reports a pending approval notification. Each call returns a new NotificationExistsModel marked
 * false, with the notification's validation id read at call time and the label
 * "ApprovalNotificationHelper".
 */
package app.notifications;

import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class PendingApprovalExists implements IDoesNotificationExists {

    public final ApprovalNotification approvalNotification;

    public PendingApprovalExists(ApprovalNotification approvalNotification) {
        this.approvalNotification = approvalNotification;
    }

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        final ApprovalNotification approvalNotification = this.approvalNotification;
        // The false flag is the only thing that sets this apart from ApprovedNotificationExists.
        return new NotificationExistsModel(false, approvalNotification.getValidationid(), "ApprovalNotificationHelper");
    }
}
