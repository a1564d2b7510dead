/*
 * An ISetNotificationSettingFailureEvent holding one message string. The constructor does no
 * checking, so getMessage returns exactly what was passed, null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetNotificationSettingFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class SetNotificationSettingFailureEvent implements ISetNotificationSettingFailureEvent {
    public final String message;

    public SetNotificationSettingFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
