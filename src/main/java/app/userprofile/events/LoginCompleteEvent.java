/*
 * Login success event that holds the user profile passed at construction and returns it unchanged,
 * through the same success interface that LoginSuccessEvent implements.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;

public final class LoginCompleteEvent implements ILoginEngineSuccessEvent {
    public final UserProfile userProfile;

    public LoginCompleteEvent(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public final UserProfile getUserProfile() {
        return this.userProfile;
    }
}
