/*
 * Wraps a caller-given message as an IGetDailyTransEngineFailureEvent; the field is final and
 * public, and getMessage returns the identical value.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetDailyTransFailure implements IGetDailyTransEngineFailureEvent {
    public final String message;

    public GetDailyTransFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
