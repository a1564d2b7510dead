/*
 * Failure event for ISetDailyHelpNotificationStatusEngineFailureEvent; the constructor sets a
 * final public message field, and getMessage returns the same value without any check or change.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class SetNotificationStatusFailure implements ISetDailyHelpNotificationStatusEngineFailureEvent {
    public final String message;

    public SetNotificationStatusFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
