/*
 * Logout failure event that holds the error message given at construction and returns it unchanged
 * from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ILogoutFailureEngineEvent;

public final class LogoutErrorEvent implements ILogoutFailureEngineEvent {
    public final String errorMessage;

    public LogoutErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
