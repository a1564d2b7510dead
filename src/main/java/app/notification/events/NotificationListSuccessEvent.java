/*
 * Delivers a fetched NotificationListPojo as an INotificationListEngineSuccessEvent. The
 * constructor stores the reference without copying it or checking it for null.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineSuccessEvent;
import com.selrivo.user.modules.notifications.entity.NotificationListPojo;

/**
 * The fetched notification list.
 */
public final class NotificationListSuccessEvent implements INotificationListEngineSuccessEvent {
    /**
     * getNotificationList returns this same object, so later changes to the list object are
     * visible through the event.
     */
    public final NotificationListPojo notificationList;

    public NotificationListSuccessEvent(NotificationListPojo notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public NotificationListPojo getNotificationList() {
        return notificationList;
    }
}
