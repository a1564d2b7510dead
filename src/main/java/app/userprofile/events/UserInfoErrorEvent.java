/*
 * User info failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserInfoFailureEngineEvent;

public final class UserInfoErrorEvent implements IUserInfoFailureEngineEvent {
    public final String errorMessage;

    public UserInfoErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
