/*
 * Sign-up failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISignUpEngineFailureEvent;

public final class SignUpFailureEvent implements ISignUpEngineFailureEvent {
    public final String errorMessage;

    public SignUpFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
