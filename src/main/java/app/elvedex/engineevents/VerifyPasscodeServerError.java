/*
 * Also an IAuthPasscodeEngineFailureEvent holding one message; getMessage returns it unchanged,
 * and only the class name separates it from VerifyPasscodeFailure.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class VerifyPasscodeServerError implements IAuthPasscodeEngineFailureEvent {
    public final String message;

    public VerifyPasscodeServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
