/*
 * Tears down a call at most once while isHandlingCall stays true. It restores the audio state
 * saved before the call, releases audio focus and the headset receiver, records the last used
 * socket id, resets the shared call flags in CallUtils, and hands the WebRTC connections to
 * another executor to close. It then stops the service. The audio part checks for the main thread,
 * so the runnable has to be run there.
 */
package app.fendelia.tasks

import android.media.ToneGenerator
import com.zalderio.webrtc.WebRtcClient
import com.zalderio.webrtc.CloseConnectionsRunnable
import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.utilities.logging.Log
import org.webrtc.ThreadUtils

class DisconnectCallRunnable(private val service: WebRtcCallService) :
    Runnable {
    override fun run() {
        Log.debug(WebRtcCallService.TAG, "DISCONNECT CALL")
        // Only the run that flips isHandlingCall from false to true goes on; a repeated or
        // concurrent disconnect sees true and skips all teardown.
        val didSetTrue = service.isHandlingCall.compareAndSet(false, true)
        if (didSetTrue) {
            Log.info(WebRtcCallService.TAG, "disconnectCall() called")
            service.isCallInitiated = false
            CallAudioManager.getInstance(service).apply {
                stopRinging()
                stopMediaPlayer()
                setDefaultAudioDevice("Earpiece")
                Log.debug("CallAudioManager", "playDisconnectedTone()")
                // startTone returns at once, so the 1000 ms beep plays while the teardown below
                // continues.
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 1000)
                // Restore the audio state saved before the call
                ThreadUtils.checkIsOnMainThread()
                setSpeakerphoneOn(savedIsSpeakerPhoneOn)
                audioManager.mode = savedAudioMode
                Log.info("CallAudioManager", "Audio mode to changed to Previous Mode")
                audioManager.abandonAudioFocus(audioFocusChangeListener)
                audioFocusChangeListener = null
                Log.debug("CallAudioManager", "Abandoned audio focus for VOICE_CALL streams")
                // Unregistered only when a receiver is held; nulling it afterwards means a second
                // pass would not unregister it again, which would throw IllegalArgumentException.
                wiredHeadsetReceiver?.let {
                    context.unregisterReceiver(it)
                    wiredHeadsetReceiver = null
                }
                audioManagerEvents = null
                Log.debug("CallAudioManager", "CallAudioManager stopped")
            }
            service.apply {
                val pref = SavePref()
                // Copied to a local so the null check and the write use the same value.
                val currentCallId = callId
                if (currentCallId != null) {
                    pref.preferences.edit().putString("LAST_USED_SOCKET_ID", currentCallId).apply()
                } else {
                    // endUserJid is lateinit; use it only if it was set
                    val userJid = try {
                        endUserJid
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // If there is neither a callId nor an initialised endUserJid, the saved
                    // LAST_USED_SOCKET_ID is left unchanged.
                    if (userJid != null) {
                        pref.preferences.edit().putString("LAST_USED_SOCKET_ID", CallUtils.getCallId(userJid)).apply()
                    }
                }
                CallUtils.setOnGoingAudioCall(false)
                CallUtils.setVideoCall(false)
                android.util.Log.d("CallUtils", "setIsCallAttended: false")
                CallUtils.isCallAttended = false
                CallUtils.setCallStatus("")
                // The call id survives when CallUtils still reports a connected call; it is
                // cleared only when the call never connected.
                if (!CallUtils.isCallConnected) {
                    CallUtils.callId = null
                }
                callStartElapsedTime = 0L
                // Closing runs on the WebRTC client's executor, so this thread does not wait for
                // it; the field is nulled at once so nothing here reaches the closing client
                // again.
                webRtcClient?.let { WebRtcClient.executor.execute(CloseConnectionsRunnable(it)) }
                webRtcClient = null
                // A null token removes every pending callback and message on the handler, so none
                // of them runs after teardown.
                mainHandler?.removeCallbacksAndMessages(null)
                eglBase?.release()
                eglBase = null
                stopForeground(true)
                stopSelf()
            }
        }
    }
}
