/*
 * Failure event for IGetFlatResidentsListEngineFailureEvent: it holds the constructor's message in
 * a final public field that getMessage returns as it was stored.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetFlatResidentsListEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetFlatResidentsFailure implements IGetFlatResidentsListEngineFailureEvent {
    public final String message;

    public GetFlatResidentsFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
