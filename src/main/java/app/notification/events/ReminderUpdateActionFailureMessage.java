/*
 * One more IReminderUpdateActionEngineFailure event carrying a message string. The constructor
 * does no validation, so getMessage passes null or empty text straight through.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderUpdateActionEngineFailure;

/**
 * Carries the message of the failure.
 */
public final class ReminderUpdateActionFailureMessage implements IReminderUpdateActionEngineFailure {
    public final String message;

    public ReminderUpdateActionFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
