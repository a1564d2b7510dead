/*
 * Starts an outgoing connection for one socket id: it stores the id as the current call app id
 * first, then starts calling and broadcasts Connecting.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils

class ConnectingRunnable(
    private val socketId: String,
    private val service: WebRtcCallService
) : Runnable {
    override fun run() {
        CallUtils.callAppId = socketId
        service.startCalling(socketId)
        service.broadcastCallStatus("Connecting")
    }
}
