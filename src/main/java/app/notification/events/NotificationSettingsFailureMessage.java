/*
 * An INotificationSettingsEngineFailureEvent holding a single message string. The field is set
 * once in the constructor, and getMessage hands it back exactly as stored.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationSettingsEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class NotificationSettingsFailureMessage implements INotificationSettingsEngineFailureEvent {
    public final String message;

    public NotificationSettingsFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
