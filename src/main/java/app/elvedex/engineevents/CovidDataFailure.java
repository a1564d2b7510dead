/*
 * Carries the message of a failed COVID data request as an event, storing the caller's string and
 * returning it unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.ICovidDataFailureEngineEvent;

public final class CovidDataFailure implements ICovidDataFailureEngineEvent {
    public final String message;

    public CovidDataFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
