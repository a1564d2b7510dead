/*
 * Requests the bank list from the engine for the signed-in user, as a singleton task.
 */
package welvovel.tasks

import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal object GetBanksTask : Runnable {
    override fun run() {
        val manager = MIMOManager.instance
        Log.v("MIMOManager", "getBanks")
        val userProfile = manager.mUserProfile
        // Without a profile no request is made.
        if (userProfile != null) {
            manager.mimoEngine.getBanks(userProfile.userid, "615384")
        }
    }
}
