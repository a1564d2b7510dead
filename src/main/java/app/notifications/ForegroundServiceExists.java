/*
 * Builds a NotificationExistsModel marked false from a NotificationForegroundService, using the
 * service's validationId and the label "NotificationForegroundService".
 */
package app.notifications;

import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists;
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel;

public final class ForegroundServiceExists implements IDoesNotificationExists {

    public final NotificationForegroundService service;

    public ForegroundServiceExists(NotificationForegroundService service) {
        this.service = service;
    }

    @Override
    public final NotificationExistsModel getNotificationExistsModel() {
        final NotificationForegroundService service = this.service;
        // The field is read on each call, so a later change to the service's validationId is
        // reflected in the next model.
        return new NotificationExistsModel(false, service.validationId, "NotificationForegroundService");
    }
}
