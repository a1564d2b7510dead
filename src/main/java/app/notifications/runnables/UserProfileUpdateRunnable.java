package app.notifications.runnables;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Deferred device info update for one user. The second argument is always null here.
 */
public final class UserProfileUpdateRunnable implements Runnable {
    public final String userId;

    public UserProfileUpdateRunnable(String userId) {
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String userId2 = userId;
        UserProfileManager.instance.updateDeviceInfo(userId2, null);
    }
}
