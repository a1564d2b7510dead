package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.ICovidDataFailureEngineEvent;

/** Carries the message as the engine got it. */
public final class CovidDetailsFailure implements ICovidDataFailureEngineEvent {
    public final String message;

    public CovidDetailsFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
