/*
 * Stateless shared runnable that asks the user profile manager singleton to fetch the profile each
 * time it runs.
 */
package app.profile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileRefreshTask implements Runnable {
    public static final ProfileRefreshTask instance = new ProfileRefreshTask();

    @Override
    public final void run() {
        UserProfileManager.instance.fetchProfile();
    }
}
