/*
 * Requests a fresh P2P config for the flat with a null expiry; it does nothing if the manager's
 * user profile or user id is null.
 */
package app.communication.task

import com.selrivo.user.modules.communication.manager.CommunicationManager

class P2PCreateTask(
    val communicationManager: CommunicationManager,
    val flatId: String
) : Runnable {
    override fun run() {
        communicationManager.userProfile?.userid?.let {
            communicationManager.requestP2PConfig(it, flatId, communicationManager.mAppConfig,
                null)
        }
    }
}
