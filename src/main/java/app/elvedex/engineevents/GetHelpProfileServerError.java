/*
 * Implements IGetHelpProfileEngineFailureEvent like GetHelpProfileFailure; a receiver can tell the
 * two apart only by class, as each holds just one message.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetHelpProfileEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetHelpProfileServerError implements IGetHelpProfileEngineFailureEvent {
    public final String message;

    public GetHelpProfileServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
