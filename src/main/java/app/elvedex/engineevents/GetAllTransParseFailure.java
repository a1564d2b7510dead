package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineFailureEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class GetAllTransParseFailure implements IGetAllTransEngineFailureEvent {
    public static final GetAllTransParseFailure INSTANCE = new GetAllTransParseFailure();

    @Override
    public String getMessage() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
