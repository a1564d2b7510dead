/*
 * Runnable that starts an outgoing call through CommunicationManager; userId, title and body use
 * !!, so a null one throws NullPointerException when the task runs.
 */
package app.async.tasks

import com.selrivo.user.modules.communication.manager.CommunicationManager

class CommunicationSendTask(
    private val userId: String?,
    private val flatName: String?,
    private val title: String?,
    private val body: String?,
    private val channel: String?
) : Runnable {
    override fun run() {
        CommunicationManager.instance.startOutgoingCall(userId!!, flatName, title!!, body!!, channel, false)
    }
}
