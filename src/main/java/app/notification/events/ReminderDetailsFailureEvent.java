/*
 * An IReminderDetailsEngineFailure event holding one message string. The constructor does no
 * checking, so getMessage returns exactly what was passed, null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineFailure;

/**
 * Carries the message of the failure.
 */
public final class ReminderDetailsFailureEvent implements IReminderDetailsEngineFailure {
    public final String message;

    public ReminderDetailsFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
