/*
 * Login failure event that holds the error message given at construction and returns it unchanged
 * from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineFailureEvent;

public final class LoginErrorEvent implements ILoginEngineFailureEvent {
    public final String errorMessage;

    public LoginErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
