/*
 * Runnable that sends call log parameters to RAP through the communication engine, along with the
 * manager's app config and the nullable retry flag.
 */
package app.communication.task

import com.selrivo.user.modules.communication.manager.CommunicationManager

class CommunicationEngineSendTask(
    val communicationManager: CommunicationManager,
    val params: HashMap<String, Any?>,
    val retry: Boolean?
) : Runnable {

    override fun run() {
        communicationManager.communicationEngine.sendCallLogToRAP(params, communicationManager.mAppConfig, retry)
    }
}
