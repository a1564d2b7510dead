/*
 * Wraps one audio manager call in a Runnable so that the switch can be queued as a task.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService

/** Switch audio output to earpiece. */
class SetEarpieceRunnable(private val service: WebRtcCallService) : Runnable {
  override fun run() {
    CallAudioManager.getInstance(service).setDefaultAudioDevice("Earpiece")
  }
}
