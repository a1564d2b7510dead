/*
 * User-exists failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserExistInfoFailureEngineEvent;

public final class UserExistFailureEvent implements IUserExistInfoFailureEngineEvent {
    public final String errorMessage;

    public UserExistFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
