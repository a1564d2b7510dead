/*
 * Wraps one failure message as an INotificationSettingsEngineFailureEvent. The constructor stores
 * the string unchecked, and getMessage returns the same value, null or empty included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationSettingsEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class NotificationSettingsFailureEvent implements INotificationSettingsEngineFailureEvent {
    public final String message;

    public NotificationSettingsFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
