package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class VerifyPasscodeSuccess implements IAuthPasscodeEngineSuccessEvent {
    public final EditProfileAuthResponse data;

    public VerifyPasscodeSuccess(EditProfileAuthResponse data) {
        this.data = data;
    }

    @Override
    public EditProfileAuthResponse getResponse() {
        return data;
    }
}
