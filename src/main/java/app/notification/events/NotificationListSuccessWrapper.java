/*
 * Wraps a NotificationListPojo as an INotificationListEngineSuccessEvent. The reference is stored
 * once in the constructor, with no copy or null check.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineSuccessEvent;
import com.selrivo.user.modules.notifications.entity.NotificationListPojo;

/**
 * The fetched notification list.
 */
public final class NotificationListSuccessWrapper implements INotificationListEngineSuccessEvent {
    /**
     * getNotificationList returns exactly this reference, so a receiver works on the same list
     * object the sender built rather than on a snapshot.
     */
    public final NotificationListPojo notificationList;

    public NotificationListSuccessWrapper(NotificationListPojo notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public NotificationListPojo getNotificationList() {
        return notificationList;
    }
}
