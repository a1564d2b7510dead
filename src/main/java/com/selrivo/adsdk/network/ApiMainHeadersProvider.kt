/*
 * Builds the header maps passed to APIService calls: a shared default set plus at most one
 * credential header. Each public method starts from a fresh default map, copies it into a new
 * typed map and then adds the access key or bearer token. Because of this, callers never share or
 * alter one another's headers.
 */
package com.selrivo.adsdk.network

import android.os.Build
import com.selrivo.adsdk.SelrivoAdSdk

class ApiMainHeadersProvider {

        companion object {

        // Headers
        private const val HEADER_ACCEPT = "Accept"
        private const val AUTHORIZATION = "Authorization"
        private const val USER_AGENT = "User-Agent"
        private const val ACCEPT_LANGUAGE = "Accept-Language"
        private const val ACCESS_KEY = "access-key"
        /**
         * Metrics send their key under this header name rather than access-key.
         */
        const val METRIC_ACCESS_KEY = "apikey"

        /**
         * An access token abc becomes the header value Bearer abc.
         */
        private fun getBearer(accessToken: String) = "Bearer $accessToken"
    }
    private fun getDefaultHeaders(): MutableMap<String, String> {
        val headers = hashMapOf(
            HEADER_ACCEPT to "application/json",
            "app-client" to "N",
            "device-type" to "N",
            "app-client-os-version" to Build.VERSION.SDK_INT.toString(),
            "app-sdk-version" to "release",
            "sdk-version" to "1.0.0",
        )
        // app-version is sent only when the SDK's properties map exists and holds that key;
        // otherwise the header is left out.
        SelrivoAdSdk.propertiesMap?.get("app-version")?.let {
            headers["app-version"] = it
        }
        return headers
    }

    private fun getMetricsDefaultHeaders(): MutableMap<String, String> {
        val headers = hashMapOf(
            HEADER_ACCEPT to "application/json",
            "app-client" to "N",
            "device-type" to "N",
            "app-client-os-version" to Build.VERSION.SDK_INT.toString(),
            "app-sdk-version" to "release",
            "sdk-version" to "1.0.0",
        )
        SelrivoAdSdk.propertiesMap?.get("app-version")?.let {
            headers["app-version"] = it
        }
        return headers
    }

    fun getAuthenticatedAccessKeyHeaders(accessKey: String): AuthenticatedAccessKeyHeaders {
        return AuthenticatedAccessKeyHeaders().apply {
            val defaultHeaders = getDefaultHeaders()
            putAll(defaultHeaders)
            // This put comes after putAll, so the key wins over any default entry with the same
            // name.
            put(ACCESS_KEY, accessKey)
        }
    }
    fun getAuthenticatedHeaders(accessToken: String): AuthenticatedHeaders {
        return AuthenticatedHeaders().apply {
            val defaultHeaders = getDefaultHeaders()
            putAll(defaultHeaders)
            put(AUTHORIZATION, getBearer(accessToken))
        }
    }

    fun getMetricsAuthenticatedAccessKeyHeaders(accessKey: String): AuthenticatedAccessKeyHeaders {
        return AuthenticatedAccessKeyHeaders().apply {
            val defaultHeaders = getMetricsDefaultHeaders()
            putAll(defaultHeaders)
            put(METRIC_ACCESS_KEY, accessKey)
        }
    }

    /**
     * Carries only the default headers, with no credential added.
     */
    fun getPublicHeaders(): PublicHeaders {
        return PublicHeaders().apply {
            val defaultHeaders = getDefaultHeaders()
            putAll(defaultHeaders)
        }
    }
}
