/*
 * Runnable that, when ApartmentManager has a user profile, queues a LoadCommunitiesTask for the
 * flat and asks the manager's engine for community data for that user and flat.
 */
package app.async.tasks

import app.apartment.tasks.LoadCommunitiesTask
import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

class NonKairosItemsTask(private val flatId: String) : Runnable {
    override fun run() {
        val manager = ApartmentManager.getInstance()
        Log.d("ApartmentManager", "getNonKairosCommunityItems()")
        // With no user profile only the debug log line is written.
        if (manager.userProfile != null) {
            manager.businessExecutor.execute(LoadCommunitiesTask(manager, flatId))
            manager.engine.getCommunityData(
                manager.userProfile!!.userid, flatId
            )
        }
    }
}
