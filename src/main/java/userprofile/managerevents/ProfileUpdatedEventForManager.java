/*
 * Profile-updated event that stores only the UserProfileManager and reads the manager's
 * userProfile field when asked, so the result tracks later changes to that field.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileUpdatedEventForManager implements IUserProfileUpdatedEvent {
    public final UserProfileManager manager;

    @Override
    public final UserProfile getUserProfile() {
        return this.manager.userProfile;
    }

    public ProfileUpdatedEventForManager(UserProfileManager userProfileManager) {
        this.manager = userProfileManager;
    }
}
