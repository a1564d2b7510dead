/*
 * Carries the message of a failed attendance update, storing the given string and returning it
 * unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineFailureEvent;

public final class UpdateAttendanceMessageFailure implements IUpdateAttendanceEngineFailureEvent {
    public final String message;

    public UpdateAttendanceMessageFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
