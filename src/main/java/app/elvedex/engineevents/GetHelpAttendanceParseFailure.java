package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceEngineFailureEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class GetHelpAttendanceParseFailure implements IGetHelpAttendanceEngineFailureEvent {
    public static final GetHelpAttendanceParseFailure INSTANCE = new GetHelpAttendanceParseFailure();

    @Override
    public String getString() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
