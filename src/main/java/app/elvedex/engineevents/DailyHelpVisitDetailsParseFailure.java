package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsEngineFailureEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class DailyHelpVisitDetailsParseFailure implements IDailyHelpVisitDetailsEngineFailureEvent {
    public static final DailyHelpVisitDetailsParseFailure INSTANCE = new DailyHelpVisitDetailsParseFailure();

    @Override
    public String getMessage() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
