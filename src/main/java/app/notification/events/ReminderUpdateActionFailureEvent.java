/*
 * Wraps one failure message as an IReminderUpdateActionEngineFailure event. The final field is set
 * once, and getMessage returns it exactly as it was given.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderUpdateActionEngineFailure;

/**
 * Carries the message of the failure.
 */
public final class ReminderUpdateActionFailureEvent implements IReminderUpdateActionEngineFailure {
    public final String message;

    public ReminderUpdateActionFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
