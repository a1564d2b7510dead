/*
 * Chooses how to get a flat's P2P config from the stored copy. If it has no expiry, the config is
 * requested again without one. If it has expired, it is renewed; if it is still valid, it is
 * stored in the manager. If there is no stored copy, it is created. Each follow-up task runs on
 * the manager's business executor.
 */
package app.communication.task

import android.text.TextUtils
import com.selrivo.user.modules.communication.manager.CommunicationManager

class P2PConfigLoadTask(
    val communicationManager: CommunicationManager,
    val flatId: String
) : Runnable {
    override fun run() {
        val dbController = communicationManager.communicationDbController
        val configData = dbController.getP2PConfigData(flatId)
        if (configData != null) {
            if (!TextUtils.isEmpty(configData.expires_by)) {
                val expiresBy = configData.expires_by!!.toLong()
                // Example: an expires_by of 100 means 100000 ms, so any current time later than
                // that triggers renewal.
                val nowInMillis = System.currentTimeMillis()
                // expires_by is in seconds
                if (expiresBy * 1000 < nowInMillis) communicationManager.mBusinessExecutor.execute(
                    P2PRenewTask(communicationManager,
                        flatId,
                        configData)) else communicationManager.storeP2PConfig(flatId,
                    configData.configData, configData.p2pUserName)
            } else {
                communicationManager.mBusinessExecutor.execute(P2PCreateNoExpiryTask(communicationManager,
                    flatId))
            }
        } else communicationManager.mBusinessExecutor.execute(P2PCreateTask(communicationManager,
            flatId))
    }
}
