/*
 * Stateless shared task that asks the user profile manager to fetch the profile whenever it is
 * run.
 */
package app.background.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class FetchProfileEvent implements Runnable {
    public static final FetchProfileEvent INSTANCE = new FetchProfileEvent();

    @Override // java.lang.Runnable
    public final void run() {
        UserProfileManager.instance.fetchProfile();
    }
}
