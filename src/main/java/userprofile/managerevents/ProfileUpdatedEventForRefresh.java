/*
 * Profile-updated event backed by the manager reference given at construction; getUserProfile
 * reads the manager's userProfile field at call time, not a copy taken when the event was built.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileUpdatedEventForRefresh implements IUserProfileUpdatedEvent {
    public final UserProfileManager manager;

    @Override
    public final UserProfile getUserProfile() {
        return this.manager.userProfile;
    }

    public ProfileUpdatedEventForRefresh(UserProfileManager userProfileManager) {
        this.manager = userProfileManager;
    }
}
