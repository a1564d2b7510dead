/*
 * Profile-generated event that keeps the UserProfile passed at construction and returns that same
 * object, so a later change to the manager's profile field does not alter its result.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileGeneratedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileCreatedEvent implements IUserProfileGeneratedEvent {
    public final UserProfile userProfile;

    @Override
    public final UserProfile getUserProfile() {
        UserProfile profile = this.userProfile;
        // Touches the manager singleton; the value itself is not used
        UserProfileManager manager = UserProfileManager.instance;
        // The result is the stored profile, or null if none was passed to the constructor.
        return profile;
    }

    public UserProfileCreatedEvent(UserProfile userProfile2) {
        this.userProfile = userProfile2;
    }
}
