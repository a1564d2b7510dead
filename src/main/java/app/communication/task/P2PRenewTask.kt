/*
 * Requests the flat's P2P config again and passes the old config's expires_by. P2PConfigLoadTask
 * schedules this once that time has passed. Without a user id it does nothing.
 */
package app.communication.task

import com.selrivo.user.modules.communication.entity.P2PConfigData
import com.selrivo.user.modules.communication.manager.CommunicationManager

class P2PRenewTask(
    val communicationManager: CommunicationManager,
    val flatId: String,
    val configData: P2PConfigData
) : Runnable {
    override fun run() {
        communicationManager.userProfile?.userid?.let {
            communicationManager.requestP2PConfig(it, flatId, communicationManager.mAppConfig,
                configData.expires_by)
        }
    }
}
