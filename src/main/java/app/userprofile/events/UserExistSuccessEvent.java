/*
 * User-exists success event that holds the response passed at construction and returns that same
 * reference from getData; a null response is returned as null.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserExistResponse;
import com.selrivo.user.modules.userprofile.events.engine.IUserExistInfoSuccessEngineEvent;

public final class UserExistSuccessEvent implements IUserExistInfoSuccessEngineEvent {
    public final UserExistResponse userExistData;

    public UserExistSuccessEvent(UserExistResponse userExistResponse) {
        this.userExistData = userExistResponse;
    }

    @Override
    public final UserExistResponse getData() {
        return this.userExistData;
    }
}
