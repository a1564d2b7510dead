/*
 * Wraps a failure message as an IReminderDetailsEngineFailure event. The string is stored once in
 * the constructor and returned unchanged by getMessage.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineFailure;

/**
 * Carries the message of the failure.
 */
public final class ReminderDetailsFailureMessage implements IReminderDetailsEngineFailure {
    public final String message;

    public ReminderDetailsFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
