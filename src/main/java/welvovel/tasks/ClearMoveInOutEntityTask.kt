/*
 * Asks MIMOManager's database controller to clear the move-in/out entity with the given id.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.utilities.logging.Log

class ClearMoveInOutEntityTask(private val id: String) : Runnable {
    override fun run() {
        val manager = MIMOManager.instance
        Log.d("MIMOManager", "saveAgreeToRulesStatus")
        // When dbController is null, nothing is cleared and no error is raised.
        manager.dbController?.clearMoveInOutEntity(id)
    }
}
