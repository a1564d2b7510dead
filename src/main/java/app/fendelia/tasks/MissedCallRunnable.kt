/*
 * Handles a missed call like the incoming timeout, but without a status broadcast: the
 * notification comes first, then the cleanup.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.utilities.logging.Log

class MissedCallRunnable(private val service: WebRtcCallService) : Runnable {
    override fun run() {
        Log.info(WebRtcCallService.TAG, "missedCallRunnable executed")
        // Fails if endUserJid was never set
        service.endUserJid
        service.showMissedCallNotification()
        service.cleanUpCall()
    }
}
