package com.selrivo.user.common.platform

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Maintain all trace across the application in one place and to access them anywhere.
 */
object FirebasePerformanceUtil {
    /**
     * Shared mutable slots; any caller may overwrite or read them, one trace per slot.
     */
    @JvmField var perfTrace1: Trace? = null
    @JvmField var perfTrace2: Trace? = null
    @JvmField var perfTrace3: Trace? = null
    @JvmField var perfTrace4: Trace? = null
    @JvmField var perfTrace5: Trace? = null
    @JvmField var perfTrace6: Trace? = null
    @JvmField var perfTrace7: Trace? = null
    @JvmField var perfTrace8: Trace? = null

    /**
     * Fetched on first use only.
     */
    /** The launch, start-up and notification traces, under the names the app keeps them by. */
    @JvmField var appLaunchTrace: Trace? = null
    @JvmField var coldStartTrace: Trace? = null
    @JvmField var warmStartTrace: Trace? = null
    @JvmField var notificationTrace: Trace? = null
    @JvmField var notificationTransferTrace: Trace? = null

    @get:JvmName("firebasePerformanceInstance")
    val firebasePerformance: FirebasePerformance by lazy {
        FirebasePerformance.getInstance()
    }

    @JvmStatic
    fun getFirebasePerformance(): FirebasePerformance = firebasePerformance

    /** The same utility, for callers that reach it as FirebasePerformanceUtil.Companion. */
    object Companion {
        @JvmStatic
        fun getInstance(): FirebasePerformanceUtil = FirebasePerformanceUtil
    }

}
