package app.elvedex.tasks

import com.selrivo.user.modules.communication.manager.CommunicationManager

class CommunicationReportTask(
        private val argOne: String,
        private val argTwo: String,
        private val argThree: String,
        private val argFour: String,
        private val argFive: String?
): Runnable {

    override fun run() {
        with(CommunicationManager.instance) {
            // The five arguments pass to startOutgoingCall unchanged and in order (callee id, name,
            // flat, society, image); only the last may be null. It is not a guard call.
            startOutgoingCall(argOne, argTwo, argThree, argFour, argFive, false)
        }
    }
}
