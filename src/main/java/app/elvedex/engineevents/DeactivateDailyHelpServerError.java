/*
 * A server-error event for deactivating a daily help. getMessage returns the constructor's string
 * unchanged, so a null message stays null.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class DeactivateDailyHelpServerError implements IDeactivateDailyHelpEngineFailureEvent {
    public final String message;

    public DeactivateDailyHelpServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
