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
    var perfTrace1: Trace? = null
    var perfTrace2: Trace? = null
    var perfTrace3: Trace? = null
    var perfTrace4: Trace? = null
    var perfTrace5: Trace? = null
    var perfTrace6: Trace? = null
    var perfTrace7: Trace? = null
    var perfTrace8: Trace? = null

    /**
     * Fetched on first use only.
     */
    val firebasePerformance: FirebasePerformance by lazy {
        FirebasePerformance.getInstance()
    }

}
