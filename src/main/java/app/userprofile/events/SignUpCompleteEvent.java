/*
 * Sign-up success event that holds the sign-up object passed at construction and returns that same
 * reference from getSignUp, through the simple sign-up success interface.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SignUpPojo;
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineSuccessEvent;

public final class SignUpCompleteEvent implements ISimpleSignUpEngineSuccessEvent {
    public final SignUpPojo signUp;

    public SignUpCompleteEvent(SignUpPojo signUpPojo) {
        this.signUp = signUpPojo;
    }

    @Override
    public final SignUpPojo getSignUp() {
        return this.signUp;
    }
}
