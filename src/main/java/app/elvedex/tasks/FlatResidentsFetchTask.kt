/*
 * Logs the call and asks the engine for a flat's residents, passing the user profile.
 */
package app.elvedex.tasks

import com.selrivo.user.modules.elvedex.manager.ElveDexManager
import com.selrivo.user.utilities.logging.Log

class FlatResidentsFetchTask(private val flatId: String) : Runnable {

    override fun run() {
        with(ElveDexManager.instance) {
            Log.instance.info("ElveDexManager", "getFlatResidents")
            engine.getFlatResidents(flatId, userProfile)
        }
    }
}
