/*
 * Reports, through IDoesNotificationExists, that the e-commerce response screen holds a
 * notification, identified by its validation id and tagged with the activity's name as a string.
 */
package app.notifications.response.listeners;

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;
import com.selrivo.user.modules.notifications.ui.NotificationEcomResponseActivity;

public final class EcomNotificationExists implements IDoesNotificationExists {
    public final NotificationEcomResponseActivity activity;

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        NotificationEcomResponseActivity activity = this.activity;

        // The flag is always true and the id is read at call time, so activity.notification must
        // be set before any query; a null notification throws here.
        return new NotificationExistsModel(true, activity.notification.getValidationid(), "NotificationEcomResponseActivity");
    }

    public EcomNotificationExists(NotificationEcomResponseActivity activity) {
        this.activity = activity;
    }
}
