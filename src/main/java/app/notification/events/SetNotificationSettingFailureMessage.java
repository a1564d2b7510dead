/*
 * Wraps a failure message as an ISetNotificationSettingFailureEvent. The string is stored once in
 * the constructor, and getMessage returns it unchanged, empty or null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetNotificationSettingFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class SetNotificationSettingFailureMessage implements ISetNotificationSettingFailureEvent {
    public final String message;

    public SetNotificationSettingFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
