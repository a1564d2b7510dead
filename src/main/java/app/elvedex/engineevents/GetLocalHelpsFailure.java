/*
 * Failure event for the daily local helps list, carrying the message its constructor got.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetLocalHelpsFailure implements IGetDailyLocalHelpsListEngineFailureEvent {
    public final String message;

    public GetLocalHelpsFailure(String message) {
        this.message = message;
    }

    /**
     * Returns the field unchanged, including null.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
