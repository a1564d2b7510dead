/*
 * Failure event for IGetAllTransEngineFailureEvent whose message is set once by the constructor
 * and read back unchanged through getMessage, with no check for null.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetAllTransFailure implements IGetAllTransEngineFailureEvent {
    public final String message;

    public GetAllTransFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
