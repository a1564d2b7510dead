package app.visitors.guestinvite.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runs the device-info update for the given screen name off the caller's stack. The second argument is
 * always null.
 */
public final class UserProfileUpdateRunnable implements Runnable {
    public final String screenName;

    @Override
    public final void run() {
        UserProfileManager.instance.updateDeviceInfo(screenName, null);
    }

    public UserProfileUpdateRunnable(String screenName) {
        this.screenName = screenName;
    }
}
