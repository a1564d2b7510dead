/*
 * Sign-up success event that holds the constructor's sign-up object and returns that same
 * reference from getSignUp, through the simple sign-up success interface.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SignUpPojo;
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineSuccessEvent;

public final class SignUpResultEvent implements ISimpleSignUpEngineSuccessEvent {
    public final SignUpPojo signUp;

    public SignUpResultEvent(SignUpPojo signUpPojo) {
        this.signUp = signUpPojo;
    }

    @Override
    public final SignUpPojo getSignUp() {
        return this.signUp;
    }
}
