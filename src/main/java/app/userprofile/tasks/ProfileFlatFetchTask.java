package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that fetches a user's flats for a given screen.
 */
public final class ProfileFlatFetchTask implements Runnable {
    public final String userId;
    public final String screen;

    public ProfileFlatFetchTask(String userId, String screen) {
        this.userId = userId;
        this.screen = screen;
    }

    @Override
    public final void run() {
        UserProfileManager manager = UserProfileManager.instance;
        // Results go to the manager's shared engine callback, read at run time.
        manager.engine.fetchFlats(userId, screen, manager.engineCallback);
    }
}
