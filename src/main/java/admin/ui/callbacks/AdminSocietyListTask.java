/*
 * Runnable singleton that asks the admin engine to fetch the society list for the admin manager's
 * current user profile, logging the call first.
 */
package admin.ui.callbacks;

import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class AdminSocietyListTask implements Runnable {
    public static final AdminSocietyListTask INSTANCE = new AdminSocietyListTask();

    @Override // java.lang.Runnable
    public final void run() {
        AdminOpsManager adminOpsManager = AdminOpsManager.instance;
        // Throws NullPointerException before anything is logged if the admin manager instance has
        // not been set yet.
        Objects.requireNonNull(adminOpsManager);
        Log.instance.log("AdminOpsManager", "getAdminSocietyList() called");
        UserProfile userProfile = adminOpsManager.userProfile;
        // With no profile loaded the task only logs and returns, so nothing is fetched.
        if (userProfile != null) {
            adminOpsManager.engine.fetchSocietyList(userProfile);
        }
    }
}
