/*
 * Profile-generated event that stores the UserProfile given at construction and returns that same
 * object, regardless of later changes to the manager's profile field.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileGeneratedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileGeneratedEvent implements IUserProfileGeneratedEvent {
    public final UserProfile userProfile;

    @Override
    public final UserProfile getUserProfile() {
        UserProfile profile = this.userProfile;
        // Touches the manager singleton; the value itself is not used
        UserProfileManager manager = UserProfileManager.instance;
        // The result is the stored profile, or null if the constructor received none.
        return profile;
    }

    public UserProfileGeneratedEvent(UserProfile userProfile2) {
        this.userProfile = userProfile2;
    }
}
