/*
 * An ISetIntercomEngineFailureEvent holding a single message. The field is set once in the
 * constructor and handed back unchanged by getMessage, null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetIntercomEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class SetIntercomFailureMessage implements ISetIntercomEngineFailureEvent {
    public final String message;

    public SetIntercomFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
