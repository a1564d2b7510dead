/*
 * Profile-updated event that holds the UserProfileManager and reads its userProfile field on each
 * call, so it returns the manager's profile at read time, not at creation.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileUpdatedEventForEdit implements IUserProfileUpdatedEvent {
    public final UserProfileManager manager;

    @Override
    public final UserProfile getUserProfile() {
        return this.manager.userProfile;
    }

    public ProfileUpdatedEventForEdit(UserProfileManager userProfileManager) {
        this.manager = userProfileManager;
    }
}
