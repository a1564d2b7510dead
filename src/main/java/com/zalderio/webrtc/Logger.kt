/*
 * Writes the WebRTC client's debug lines and exceptions to logcat; a null message is written as an
 * empty string.
 */
package com.zalderio.webrtc

import android.util.Log

/**
 * Debug log of the WebRTC client.
 */
object Logger {
    private const val TAG = "WebRtcClient"

    fun printLog(message: String?) {
        Log.d(TAG, message ?: "")
    }

    fun logException(tag: String, e: Exception) {
        Log.e(tag, e.toString(), e)
    }

    @JvmStatic
    fun printStackTrace(e: Exception) {
        Log.e(TAG, e.toString(), e)
    }
}
