/*
 * Marks the call as reconnecting: it broadcasts the status, starts the congestion tone and stores
 * Reconnecting as the shared call status.
 */
package app.fendelia.tasks

import android.media.ToneGenerator
import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.utilities.logging.Log

class ReconnectingRunnable(private val service: WebRtcCallService) : Runnable {
    override fun run() {
        Log.verbose("reconnectingRunnable", " reconnectingRunnable called")
        service.broadcastCallStatus("Reconnecting")
        val callAudioManager = CallAudioManager.getInstance(service)
        Log.debug("CallAudioManager", "playReconnectingTone()")
        // With no duration argument, the tone keeps sounding until something calls stopTone on
        // this generator.
        callAudioManager.toneGenerator.startTone(ToneGenerator.TONE_SUP_CONGESTION)
        CallUtils.setCallStatus("Reconnecting")
    }
}
