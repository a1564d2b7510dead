/*
 * Runnable that sends one visit request through the visitor engine. It passes its seven
 * constructor strings unchanged and in the same order.
 */
package app.visitors.guestinvite.tasks

import com.selrivo.user.modules.visitors.manager.VisitorManager

/**
 * All seven arguments are strings, so a wrong order still compiles. The flat observer passes the
 * timestamp already converted to seconds.
 */
class SeekingInviteSendTask(private val userId: String,
                            private val societyId: String,
                            private val flatId: String,
                            private val hostMobile: String,
                            private val inviteTimeStamp: String,
                            private val hostUserId: String,
                            private val hostFlatId: String) : Runnable {
    override fun run() {
        VisitorManager.instance.visitorEngine.sendVisitRequest(userId, societyId, flatId, hostMobile, inviteTimeStamp, hostUserId, hostFlatId)
    }
}
