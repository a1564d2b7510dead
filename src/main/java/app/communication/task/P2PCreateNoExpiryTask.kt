/*
 * Requests a new P2P config for the flat with a null expiry, but only when the manager has a user
 * profile with a user id.
 */
package app.communication.task

import com.selrivo.user.modules.communication.manager.CommunicationManager

class P2PCreateNoExpiryTask(
    val communicationManager: CommunicationManager,
    val flatId: String
) : Runnable {

    override fun run() {
        communicationManager.userProfile?.userid?.let {
            communicationManager.requestP2PConfig(it, flatId, communicationManager.mAppConfig, null)
        }
    }
}
