/*
 * Answers IDoesNotificationExists for the standard notification response screen: it logs the query
 * and reports a present notification with the current validation id, tagged with the activity's
 * name.
 */
package app.notifications.response.listeners;

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.logging.Log;

public final class ResponseExistenceChecker implements IDoesNotificationExists {
    public final NotificationResponseActivity activity;

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        NotificationResponseActivity activity = this.activity;
        Log.instance.debug("NotificationResponseActivity", "IDoesNotificationExists");
        // Matches EcomNotificationExists apart from the log call and the tag string; the flag is
        // always true, and notification must be non-null when this runs.
        return new NotificationExistsModel(true, activity.notification.getValidationid(), "NotificationResponseActivity");
    }

    public ResponseExistenceChecker(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
