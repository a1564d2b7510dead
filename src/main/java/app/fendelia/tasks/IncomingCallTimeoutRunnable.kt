/*
 * When an incoming call times out, it shows a missed call notification, cleans up the call and
 * then broadcasts CALL TIME OUT, in that order.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.utilities.logging.Log

class IncomingCallTimeoutRunnable(private val service: WebRtcCallService) : Runnable {
    override fun run() {
        Log.info(WebRtcCallService.TAG, "incomingCallRunnable executed")
        // Fails if endUserJid was never set
        service.endUserJid
        service.showMissedCallNotification()
        service.cleanUpCall()
        service.broadcastCallStatus("CALL TIME OUT")
    }
}
