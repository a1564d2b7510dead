/*
 * Profile-updated event that keeps a reference to the manager and reads its userProfile field on
 * every getUserProfile call, so callers see the profile current at that moment.
 */
package userprofile.managerevents;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileUpdatedEventForLogin implements IUserProfileUpdatedEvent {
    public final UserProfileManager manager;

    @Override
    public final UserProfile getUserProfile() {
        return this.manager.userProfile;
    }

    public ProfileUpdatedEventForLogin(UserProfileManager userProfileManager) {
        this.manager = userProfileManager;
    }
}
