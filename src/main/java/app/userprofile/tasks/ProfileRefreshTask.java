/*
 * Stateless runnable that calls UserProfileManager.instance.registerForGcm when run.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfileRefreshTask implements Runnable {
    /**
     * The class has no fields, so this one shared instance serves every use.
     */
    public static final ProfileRefreshTask INSTANCE = new ProfileRefreshTask();

    @Override
    public final void run() {
        UserProfileManager.instance.registerForGcm();
    }
}
