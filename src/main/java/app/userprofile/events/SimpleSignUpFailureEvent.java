/*
 * Simple sign-up failure event that holds the error message given at construction and returns it
 * unchanged from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineFailureEvent;

public final class SimpleSignUpFailureEvent implements ISimpleSignUpEngineFailureEvent {
    public final String errorMessage;

    public SimpleSignUpFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
