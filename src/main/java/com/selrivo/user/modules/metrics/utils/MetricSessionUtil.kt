/*
 * Keeps metric session state in process-wide mutable fields and builds one session id lazily,
 * which later calls reuse until sessionId is cleared or set empty.
 */
package com.selrivo.user.modules.metrics.utils

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.userprofile.entity.UserProfile

object MetricSessionUtil {

    @JvmField
    var sessionTag: String? = null
    @JvmField
    var sessionId: String? = null
    @JvmField
    var sessionStartTime: Long = 0L
    @JvmField
    var lastEventTime: Long = 0L
    @JvmField
    var sessionActive: Boolean = false
    @JvmField
    var sessionCount: Int = 0

    @JvmField
    var sessionTimeout: Int? = 1200
    @JvmField
    var inactivityTimeout: Int? = 120
    @JvmField
    var refreshInterval: Int? = 30

    /**
     * Synchronized so two first callers cannot build different ids; the id joins userid, the last
     * four device-id characters and the current millis, and a null profile puts the text "null" in
     * the first part.
     */
    @Synchronized
    fun getSessionId(profile: UserProfile?): String {

        if (sessionId.isNullOrEmpty()) {
            val deviceId = AppController.getInstance().appConfig.deviceId.takeLast(4)
            sessionId =  "${profile?.userid}_${deviceId}_${System.currentTimeMillis()}"
        }
        return sessionId!!
    }
}
