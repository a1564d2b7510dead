/*
 * Existence check for the standard response screen. It returns a model built from the stored
 * notification id, a constant false and the screen name "NotificationResponseActivity", and
 * matches EcomResponseExistsChecker apart from that name.
 */
package app.notifications.response.listeners;

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class ResponseExistsChecker implements IDoesNotificationExists {

    public final String notificationId;

    public ResponseExistsChecker(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public NotificationExistsModel getNotificationExistsModel() {
        return new NotificationExistsModel(false, notificationId, "NotificationResponseActivity");
    }
}
