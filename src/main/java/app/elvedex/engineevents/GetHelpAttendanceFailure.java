/*
 * Implements IGetHelpAttendanceEngineFailureEvent, whose getString here returns the message given
 * at construction; the value is fixed for the event's life, null included.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetHelpAttendanceFailure implements IGetHelpAttendanceEngineFailureEvent {
    public final String message;

    public GetHelpAttendanceFailure(String message) {
        this.message = message;
    }

    @Override
    public String getString() {
        return message;
    }
}
