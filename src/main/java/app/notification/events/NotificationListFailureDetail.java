/*
 * An INotificationListEngineFailureEvent holding one message string. The constructor does no
 * checking, so getMessage returns exactly what was passed in, null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class NotificationListFailureDetail implements INotificationListEngineFailureEvent {
    public final String message;

    public NotificationListFailureDetail(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
