/*
 * Represents the case where no notification is known. The shared instance returns a new model
 * marked false, with a null validation id and the label "ApprovalNotificationHelper".
 */
package app.notifications;

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class NoNotificationExists implements IDoesNotificationExists {

    public static final NoNotificationExists instance = new NoNotificationExists();

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        return new NotificationExistsModel(false, null, "ApprovalNotificationHelper");
    }
}
