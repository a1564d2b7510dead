/*
 * Failure event for IHireDailyHelpEngineFailureEvent carrying one message, set by the constructor
 * into a final field and returned as is by getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IHireDailyHelpEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class HireDailyHelpFailure implements IHireDailyHelpEngineFailureEvent {
    public final String message;

    public HireDailyHelpFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
