/*
 * Runnable that holds the fields of an initial move-in submission and passes them unchanged to
 * MIMOManager when it runs.
 */
package app.background.tasks2

import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class MoveInRequestTask(private val flatId: String, private val societyId: String,
                                        private val requestId: Long, private val userType: String,
                                        private val revision: String, private val sectionType: String,
                                        private val flatDetails: FlatDetails) : Runnable {
    override fun run() {
        // The last argument is always the fixed string "MOVEIN", so this task can only submit
        // move-in requests.
        MIMOManager.instance.postInitialMoveInSubmit(flatId, societyId, requestId, userType, revision, sectionType, flatDetails, "MOVEIN")
    }
}
