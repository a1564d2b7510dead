package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.events.IAuthOtpEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class VerifyNewContactOtpSuccess implements IAuthOtpEngineSuccessEvent {
    public final EditProfileAuthResponse data;

    public VerifyNewContactOtpSuccess(EditProfileAuthResponse data) {
        this.data = data;
    }

    @Override
    public EditProfileAuthResponse getResponse() {
        return data;
    }
}
