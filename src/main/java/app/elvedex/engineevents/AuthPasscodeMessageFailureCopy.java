/*
 * Carries the message of a failed auth passcode request as an event, keeping the string passed to
 * the constructor and handing it back unchanged through getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineFailureEvent;

public final class AuthPasscodeMessageFailureCopy implements IAuthPasscodeEngineFailureEvent {
    public final String message;

    public AuthPasscodeMessageFailureCopy(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
