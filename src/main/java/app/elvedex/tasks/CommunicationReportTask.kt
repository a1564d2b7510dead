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
        with(CommunicationManager.getCommunicationManager()) {
            // The five arguments pass to postReport unchanged and in order; only the last may be
            // null.
            postReport(argOne, argTwo, argThree, argFour, argFive)
        }
    }
}
