/*
 * Another IAuthOtpEngineFailureEvent; it stores a single message at construction, and getMessage
 * returns exactly that value, null included, with no further logic.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IAuthOtpEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class VerifyNewContactOtpServerError implements IAuthOtpEngineFailureEvent {
    public final String message;

    public VerifyNewContactOtpServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
