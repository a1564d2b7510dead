/*
 * Implements IUpdateAttendanceEngineFailureEvent around a single final message, which getMessage
 * returns exactly as the constructor received it, null included.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class UpdateAttendanceFailure implements IUpdateAttendanceEngineFailureEvent {
    public final String message;

    public UpdateAttendanceFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
