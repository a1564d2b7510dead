/*
 * User profile update event whose profile is read from the flat manager on each call, so it
 * returns the manager's current profile rather than one captured at construction.
 */
package flats.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;

/**
 * {@link IUserProfileUpdatedEvent} carrying the user profile held by the flat manager.
 */
public final class UserProfileUpdatedEvent implements IUserProfileUpdatedEvent {
    public final FlatManager flatManager;

    public UserProfileUpdatedEvent(final FlatManager flatManager) {
        this.flatManager = flatManager;
    }

    @Override
    public UserProfile getUserProfile() {
        return flatManager.userProfile;
    }
}
