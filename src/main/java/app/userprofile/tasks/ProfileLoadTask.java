package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that asks the profile engine to reload the signed-in user's profile.
 */
public final class ProfileLoadTask implements Runnable {
    public final String userId;

    public ProfileLoadTask(String userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        // Manager fields are read when the task runs, not when it is built, so the current
        // profile and config are used; userId is the refresh flag the engine sends.
        UserProfileManager manager = UserProfileManager.instance;
        manager.userProfileEngine.cacheUserProfile(manager.userProfile, manager.appConfig, userId);
    }
}
