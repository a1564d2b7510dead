/*
 * Simple sign-up success event that holds the sign-up object passed at construction and returns
 * that same reference from getSignUp, as the other sign-up success events do.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SignUpPojo;
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineSuccessEvent;

public final class SimpleSignUpSuccessEvent implements ISimpleSignUpEngineSuccessEvent {
    public final SignUpPojo signUp;

    public SimpleSignUpSuccessEvent(SignUpPojo signUpPojo) {
        this.signUp = signUpPojo;
    }

    @Override
    public final SignUpPojo getSignUp() {
        return this.signUp;
    }
}
