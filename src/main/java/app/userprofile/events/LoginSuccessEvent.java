/*
 * Login success event that holds the user profile passed at construction and returns that same
 * reference from getUserProfile, which LoginCompleteEvent also implements.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;

public final class LoginSuccessEvent implements ILoginEngineSuccessEvent {
    public final UserProfile userProfile;

    public LoginSuccessEvent(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public final UserProfile getUserProfile() {
        return this.userProfile;
    }
}
