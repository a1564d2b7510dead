package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.ICovidDataFailureEngineEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class CovidDetailsEmpty implements ICovidDataFailureEngineEvent {
    public static final CovidDetailsEmpty INSTANCE = new CovidDetailsEmpty();

    @Override
    public String getMessage() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
