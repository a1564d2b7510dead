/*
 * Reports the last validation id known to an ApprovalNotificationHelper. Each call returns a new
 * NotificationExistsModel marked false, carrying helper.lastValidationId as read at that moment
 * and the label "ApprovalNotificationHelper".
 */
package app.notifications;

import com.selrivo.user.common.platform.ApprovalNotificationHelper;
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class HelperNotificationExists implements IDoesNotificationExists {

    public final ApprovalNotificationHelper helper;

    public HelperNotificationExists(ApprovalNotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        final ApprovalNotificationHelper helper = this.helper;
        return new NotificationExistsModel(false, helper.lastValidationId, "ApprovalNotificationHelper");
    }
}
