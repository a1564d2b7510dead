package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that asks for the sign-in code to be sent again to a mobile number or email (with its
 * country code).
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
        manager.userProfileEngine.forgetPassword(userId, screen, null);
    }
}
