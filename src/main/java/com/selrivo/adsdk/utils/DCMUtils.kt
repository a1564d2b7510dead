/*
 * Sends click-tracker hits and builds cache-busting tracker URLs. fireDCMTrackerClickEvent makes
 * the request and waits only for the response code. appendTimeStampWithUrl puts the current
 * millisecond time into a URL. The two share no state.
 */
package com.selrivo.adsdk.utils

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object DCMUtils {
    const val LOG = "DCMUtils"


    /**
     * Reading responseCode sends the request. The connection is disconnected in every case, and
     * IOExceptions are printed, not thrown. The result is an empty string on every path.
     */
    suspend fun fireDCMTrackerClickEvent(stringUrl: String?): String {

        try {
            val url = URL(stringUrl)
            val con = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

            try {
                // Only the response code is requested; the body is never read
                val responseCode = con.responseCode
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                con.disconnect()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }

        return ""
    }

    fun appendTimeStampWithUrl(url: String): String {
        val urlWithTimeStamp = if (url.contains("[timestamp]")) {
            url.replace("[timestamp]", System.currentTimeMillis().toString(), false)
        } else {
            "$url;ord=${System.currentTimeMillis()}"
        }
        return if (!urlWithTimeStamp.contains("?")) {
            urlWithTimeStamp.replace(";", "?", false)
        } else {
            urlWithTimeStamp
        }
    }

}
