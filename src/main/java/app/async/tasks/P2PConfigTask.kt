/*
 * Runnable that logs a debug line and queues a P2PConfigLoadTask for the flat on
 * CommunicationManager's mBusinessExecutor, so the loading runs there.
 */
package app.async.tasks

import app.communication.task.P2PConfigLoadTask
import com.selrivo.user.modules.communication.manager.CommunicationManager
import com.selrivo.user.utilities.logging.Log

class P2PConfigTask(private val flatId: String) : Runnable {
    override fun run() {
        val manager = CommunicationManager.instance
        Log.d("CommunicationManager", "getP2PConfigFromRAP")
        manager.mBusinessExecutor.execute(P2PConfigLoadTask(manager, flatId))
    }
}
