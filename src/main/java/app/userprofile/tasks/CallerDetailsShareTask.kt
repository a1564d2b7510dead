/*
 * A Runnable that, when run, starts an outgoing call through the shared communication manager with
 * the stored user id and the callee's name, flat, society and image.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.communication.manager.CommunicationManager

class CallerDetailsShareTask(
    val rUserId: String,
    val toCallerName: String,
    val toCallerFlat: String,
    val toCallerSociety: String,
    val toCallerImage: String
) : Runnable {
    override fun run() {
        CommunicationManager.instance.startOutgoingCall(
            rUserId, toCallerName, toCallerFlat, toCallerSociety, toCallerImage
        )
    }
}
