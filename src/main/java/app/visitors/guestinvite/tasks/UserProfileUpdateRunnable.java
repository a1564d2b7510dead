package app.visitors.guestinvite.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runs the device-info update for the given user id off the caller's stack. The second argument is
 * always null.
 */
public final class UserProfileUpdateRunnable implements Runnable {
    public final String userId;

    @Override
    public final void run() {
        String userId = this.userId;
        UserProfileManager.instance.updateDeviceInfo(userId, null);
    }

    public UserProfileUpdateRunnable(String userId) {
        this.userId = userId;
    }
}
