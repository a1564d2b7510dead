/*
 * User info failure event that keeps the constructor's error message and hands it back unchanged
 * from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserInfoFailureEngineEvent;

public final class UserInfoFailureEvent implements IUserInfoFailureEngineEvent {
    public final String errorMessage;

    public UserInfoFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
