/*
 * Shared stateless task whose only work is calling UserProfileManager.INSTANCE.clearUserSession(),
 * on whichever thread runs it.
 */
package app.async.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileRefreshTask implements Runnable {

    public static final UserProfileRefreshTask INSTANCE = new UserProfileRefreshTask();

    @Override
    public final void run() {
        UserProfileManager.INSTANCE.clearUserSession();
    }
}
