/*
 * An IReminderUpdateActionEngineSuccess event with one string field. The constructor stores it as
 * given, and getMessage returns it with no check for null or empty text.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderUpdateActionEngineSuccess;

/**
 * Carries the server message of a saved reminder action.
 */
public final class ReminderUpdateActionSuccessEvent implements IReminderUpdateActionEngineSuccess {
    public final String message;

    public ReminderUpdateActionSuccessEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
