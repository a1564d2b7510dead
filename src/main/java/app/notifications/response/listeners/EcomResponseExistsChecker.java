/*
 * Supplies the existence check for a notification. It returns a model built from the stored id, a
 * constant false and the screen name "NotificationEcomResponseActivity", and differs from
 * ResponseExistsChecker only in that name.
 */
package app.notifications.response.listeners;

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class EcomResponseExistsChecker implements IDoesNotificationExists {

    public final String notificationId;

    public EcomResponseExistsChecker(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public NotificationExistsModel getNotificationExistsModel() {
        return new NotificationExistsModel(false, notificationId, "NotificationEcomResponseActivity");
    }
}
