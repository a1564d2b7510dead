package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineFailureEvent;

/**
 * Attendance update failure holding the message text as given, with no null or empty check.
 */
public final class UpdateAttendanceFailure2 implements IUpdateAttendanceEngineFailureEvent {
    public final String message;

    public UpdateAttendanceFailure2(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
