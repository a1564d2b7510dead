/*
 * Runnable that asks the shared AdminOpsManager's engine to fetch the admin dashboard for the
 * given society on behalf of the current user profile.
 */
package admin.ui.callbacks

import com.selrivo.user.modules.admin.manager.AdminOpsManager
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.logging.Log

class AdminDashboardTask(private val societyId: String) : Runnable {
    override fun run() {
        val manager = AdminOpsManager.instance
        Log.debug("AdminOpsManager", "getAdminDashboard() called")
        val userProfile: UserProfile? = manager.userProfile
        // With no profile loaded, the fetch is skipped and nothing else happens.
        if (userProfile != null) {
            manager.engine.fetchAdminDashboard(userProfile, societyId)
        }
    }
}
