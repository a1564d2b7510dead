/*
 * Turns each audio device change reported by the call audio manager into one broadcast from the
 * call service; the new device and the available set are not used.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService

class AudioDeviceChangeListener(private val service: WebRtcCallService) :
    CallAudioManager.AudioManagerEvents {
    override fun onAudioDeviceChanged(
        audioDevice: String?,
        availableDevices: Set<String>?
    ) {
        service.broadcastCallEvent("AUDIO_DEVICE_CHANGED")
    }
}
