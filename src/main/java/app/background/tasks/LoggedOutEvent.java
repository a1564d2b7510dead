/*
 * Stateless shared task that clears the user session through the profile manager each time it
 * runs.
 */
package app.background.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class LoggedOutEvent implements Runnable {
    public static final LoggedOutEvent INSTANCE = new LoggedOutEvent();

    @Override // java.lang.Runnable
    public final void run() {
        UserProfileManager.instance.clearUserSession();
    }
}
