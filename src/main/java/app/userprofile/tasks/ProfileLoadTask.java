package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that asks the profile engine to load one user's profile.
 */
public final class ProfileLoadTask implements Runnable {
    public final String userId;

    public ProfileLoadTask(String userId) {
        this.userId = userId;
    }

    @Override
    public final void run() {
        // Manager fields are read when the task runs, not when it is built, so the current
        // callback and options are used.
        UserProfileManager manager = UserProfileManager.instance;
        manager.engine.loadProfile(manager.engineCallback, manager.engineOptions, userId);
    }
}
