/*
 * Implements IGetHelpProfileEngineFailureEvent, the same failure interface as the help-profile
 * events; the constructor's message is held in a final field and returned unchanged.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetHelpProfileEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetPassportProfileFailure implements IGetHelpProfileEngineFailureEvent {
    public final String message;

    public GetPassportProfileFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
