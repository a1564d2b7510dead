/*
 * Carries the message of a failed auth passcode request as an event, storing the string given at
 * construction and returning it unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineFailureEvent;

public final class AuthPasscodeMessageFailure implements IAuthPasscodeEngineFailureEvent {
    public final String message;

    public AuthPasscodeMessageFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
