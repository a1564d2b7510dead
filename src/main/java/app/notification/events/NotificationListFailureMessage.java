/*
 * One more INotificationListEngineFailureEvent carrying a single message. The final field is set
 * once in the constructor and returned unchanged by getMessage.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class NotificationListFailureMessage implements INotificationListEngineFailureEvent {
    public final String message;

    public NotificationListFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
