/*
 * Implements IGatepassHistoryEngineFailureEvent around one final message string; getErrorMessage
 * returns it unchanged, so a null passed to the constructor comes back as null.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGatepassHistoryEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GatepassHistoryFailure implements IGatepassHistoryEngineFailureEvent {
    public final String message;

    public GatepassHistoryFailure(String message) {
        this.message = message;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
