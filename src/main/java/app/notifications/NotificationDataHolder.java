/*
 * Passes a notification's data map through INotificationDelivered. getNotificationData returns the
 * same HashMap given to the constructor, so the holder and its callers share one mutable map.
 */
package app.notifications;

import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.INotificationDelivered;

import java.util.HashMap;

public final class NotificationDataHolder implements INotificationDelivered {

    public final HashMap map;

    public NotificationDataHolder(HashMap map) {
        this.map = map;
    }

    @Override
    public final HashMap getNotificationData() {
        final HashMap map = this.map;
        FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        return map;
    }
}
