/*
 * Wraps one failure message as an ISetIntercomEngineFailureEvent. The constructor stores the
 * string unchecked, and getMessage returns it exactly as given.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetIntercomEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class SetIntercomFailureEvent implements ISetIntercomEngineFailureEvent {
    public final String message;

    public SetIntercomFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
