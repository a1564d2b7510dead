/*
 * Updates the device info in the user profile for a given screen name.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileUpdateRunnable implements Runnable {
    public final String screenName;

    public UserProfileUpdateRunnable(String screenName) {
        this.screenName = screenName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The second argument is always null from this runnable.
        UserProfileManager.instance.updateDeviceInfo(screenName, null);
    }
}
