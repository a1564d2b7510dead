package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that asks whether a user with this mobile number or email (and country code) exists.
 */
public final class ProfileStoreTask implements Runnable {
    public final String eventName;
    public final String userId;

    public ProfileStoreTask(String eventName, String userId) {
        this.eventName = eventName;
        this.userId = userId;
    }

    @Override
    public final void run() {
        UserProfileManager.instance.userProfileEngine.checkUserExists(eventName, userId);
    }
}
