/*
 * Wraps the EditProfileAuthResponse of a successful auth passcode request as an event. The
 * constructor stores the response without checks, so getResponse returns that same reference, null
 * included.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineSuccessEvent;

public final class AuthPasscodeSuccess implements IAuthPasscodeEngineSuccessEvent {
    public final EditProfileAuthResponse response;

    public AuthPasscodeSuccess(EditProfileAuthResponse response) {
        this.response = response;
    }

    @Override
    public EditProfileAuthResponse getResponse() {
        return response;
    }
}
