package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineFailureEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class GetDailyTransParseFailure implements IGetDailyTransEngineFailureEvent {
    public static final GetDailyTransParseFailure INSTANCE = new GetDailyTransParseFailure();

    @Override
    public String getMessage() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
