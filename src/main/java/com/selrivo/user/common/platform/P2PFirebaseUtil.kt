/*
 * Turns an incoming call message into a start request for WebRtcCallService, acting only when the
 * call type is "audio" and doing nothing for any other type. An "ENDED" message is dropped unless
 * an audio call is ongoing. A "CALLING" message first wakes the device with two timed wake locks.
 * Caller details are then written to the service's static fields and also sent as intent extras,
 * and the service is started in the foreground. Callers reach the shared object through the
 * companion's instance.
 */
package com.selrivo.user.common.platform

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.selrivo.user.app.AppController
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils

/**
 * separate class for start Incoming call service.
 */
class P2PFirebaseUtil {

    var pendingCallData: Map<String, String?>? = null

    fun startIncomingCallService(
        context: Context, userId: String?, socketId: String?, callType: String, status: String?,
        callerDeviceType: String?, callId: String?, callerName: String?, callerFlat: String?,
        callerSociety: String?, callerImage: String?
    ) {
        // Status checks compare the literal first, so a null status just fails each test instead
        // of throwing.
        if ("audio" == callType) {
            if ("ENDED" == status && !CallUtils.isOnGoingAudioCall()) {
                // call already ended and no audio call is going on, ignore
                return
            }
            if ("CALLING" == status) {
                // Wake locks are taken only for a new "CALLING" message; when the power service is
                // unavailable the call still goes on to start the service.
                val pm = AppController.getAppContext()
                    .getSystemService(Context.POWER_SERVICE) as PowerManager?
                if (pm != null) {
                    val wakeLock =
                        pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "selriVo:MyCpuLock")
                    // A timed acquire releases itself after 15 seconds, so this lock needs no
                    // later release call.
                    wakeLock.acquire(15000L)
                    try {
                        // screen wake lock that also turns the screen on
                        val mWakeLock = pm.newWakeLock(
                            PowerManager.ON_AFTER_RELEASE or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK,
                            "selriVo:MyLock"
                        )
                        // This second lock also asks to turn the screen on; any Throwable while
                        // creating or acquiring it is swallowed, so the service still starts.
                        mWakeLock.acquire(15000L)
                    } catch (e: Throwable) {
                        // ignore
                    }
                }
            }
            WebRtcCallService.callerName = callerName
            WebRtcCallService.callerFlat = callerFlat
            WebRtcCallService.callerSociety = callerSociety
            // The caller image is never passed on: both this static field and the "caller_img"
            // extra are set to null, whatever callerImage holds.
            WebRtcCallService.callerImage = null
            val serviceIntent = Intent(context, WebRtcCallService::class.java)
            serviceIntent.putExtra("extra_action", "CALL_MESSAGE_RECEIVED")
            serviceIntent.putExtra("caller_id", userId)
            serviceIntent.putExtra("caller_name", callerName)
            serviceIntent.putExtra("caller_society", callerSociety)
            serviceIntent.putExtra("caller_flat", callerFlat)
            serviceIntent.putExtra("caller_img", null as String?)
            serviceIntent.putExtra("socket_id", socketId)
            serviceIntent.putExtra("call_status_message", status)
            serviceIntent.putExtra("extra_call_type", "audio")
            serviceIntent.putExtra("call_id", callId)
            serviceIntent.putExtra("extra_call_direction", "incoming_call")
            serviceIntent.putExtra("caller_device", callerDeviceType)
            serviceIntent.putExtra("is_carbon", false)
            // A service started this way must promptly call startForeground itself on API 26 and
            // above, or the system stops it.
            ContextCompat.startForegroundService(context, serviceIntent)
        }
    }

    companion object {
        val instance = P2PFirebaseUtil()
    }
}
