/*
 * Checks, when run, whether the call is still at its first calling status and, if so, tells
 * listeners the other side seems offline; otherwise it only logs.
 */
package app.fendelia.tasks

import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.utilities.logging.Log

class CallStatusRunnable(private val service: WebRtcCallService) : Runnable {
    override fun run() {
        Log.verbose(WebRtcCallService.TAG, "callingstatusRunnable ")
        // Exact string match, so any other status, including empty or differently worded text,
        // goes to the else branch.
        if (CallUtils.getCallStatus() == "Calling... \n Trying to Connect") {
            Log.verbose(WebRtcCallService.TAG, "callingstatusRunnable --- " + CallUtils.getCallStatus())
            service.broadcastCallStatus("User Seems to be Offline, Trying to Connect")
            // Only calls with isR2gCall set also send an analytics event.
            if (service.isR2gCall) {
                service.sendR2gAnalytics("other issue")
            }
        } else {
            Log.verbose(WebRtcCallService.TAG, "callingstatusRunnable --- " + CallUtils.getCallStatus())
        }
    }
}
