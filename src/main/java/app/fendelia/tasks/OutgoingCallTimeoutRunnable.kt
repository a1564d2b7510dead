/*
 * Ends an outgoing call that got no answer in time. It stops the media player, clears
 * isCallEnding, and stores and broadcasts the timeout status. Calls with isR2gCall set also get a
 * toast and a no answer analytics event. It then stops the service and removes its notification.
 */
package app.fendelia.tasks

import android.widget.Toast
import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.utilities.logging.Log

class OutgoingCallTimeoutRunnable(private val service: WebRtcCallService) : Runnable {
    override fun run() {
        Log.info(WebRtcCallService.TAG, "outgoingCallRunnable executed")
        CallAudioManager.getInstance(service).stopMediaPlayer()
        Log.verbose(WebRtcCallService.TAG, "outgoingCallRunnable ---  sendEndedMessage called")
        service.isCallEnding.set(false)
        // Only calls of type audio clear the ongoing audio flag; other call types keep it as it
        // was.
        if (service.callType == "audio") {
            CallUtils.setOnGoingAudioCall(false)
        }
        CallUtils.setCallStatus("Outgoing call timeout")
        service.broadcastCallStatus("Outgoing call timeout")
        if (service.isR2gCall) {
            Toast.makeText(service, service.getString(R.string.r2gCallTimeout), Toast.LENGTH_LONG).show()
            service.sendR2gAnalytics("no answer")
        }
        service.stopForeground(true)
        service.stopSelf()
    }
}
