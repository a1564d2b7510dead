package com.selrivo.user.modules.metrics.utils

object DCMUtils {

    /**
     * Append cache busting to DCM URL
     */
    fun addCacheBuster(url: String): String {
        // Every occurrence of the macro gets the same millisecond value; otherwise ord is appended
        // after a semicolon.
        return if (url.contains("[timestamp]")) {
            // DCM macro replacement
            url.replace("[timestamp]", System.currentTimeMillis().toString())
        } else {
            // Manual cache busting
            "$url;ord=${System.currentTimeMillis()}"
        }
    }
}
