/*
 * Sign-up success event that keeps the sign-up object given at construction and returns it
 * unchanged from getSignUp, through the simple sign-up success interface.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SignUpPojo;
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineSuccessEvent;

public final class SignUpSuccessEvent implements ISimpleSignUpEngineSuccessEvent {
    public final SignUpPojo signUp;

    public SignUpSuccessEvent(SignUpPojo signUpPojo) {
        this.signUp = signUpPojo;
    }

    @Override
    public final SignUpPojo getSignUp() {
        return this.signUp;
    }
}
