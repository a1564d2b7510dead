/*
 * Sign-up success event that holds the UserProfileManager and returns the manager's userProfile
 * field as it stands when getUserProfile is called, not when the event was created.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class SimpleSignUpSuccessEvent implements ISimpleSignUpManagerSuccessEvent {
    public final UserProfileManager manager;

    @Override
    public final UserProfile getUserProfile() {
        return this.manager.userProfile;
    }

    public SimpleSignUpSuccessEvent(UserProfileManager userProfileManager) {
        this.manager = userProfileManager;
    }
}
