/*
 * Shares one main-looper Handler for posting to the UI thread, and a guard that throws
 * IllegalStateException off it.
 */
package com.selrivo.user.common.platform.p2pCalling.utils

import android.os.Handler
import android.os.Looper

/**
 * Main-thread helpers of the call code.
 */
object ThreadUtils {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun checkIsOnMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not on main thread!" }
    }
}
