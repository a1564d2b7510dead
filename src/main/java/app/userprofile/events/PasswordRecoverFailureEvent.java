/*
 * Failure event for password recovery that holds the error message given at construction and
 * returns it unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IPasswordRecoverEngineFailureEvent;

public final class PasswordRecoverFailureEvent implements IPasswordRecoverEngineFailureEvent {
    public final String errorMessage;

    public PasswordRecoverFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
