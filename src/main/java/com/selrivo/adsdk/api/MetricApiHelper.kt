package com.selrivo.adsdk.api

import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.database.model.MetricRequest
import com.selrivo.adsdk.network.APIService
import com.selrivo.adsdk.network.AuthenticatedAccessKeyHeaders

/** The metrics server's collect call, under the metrics environment path. */
class MetricApiHelper(private val apiService: APIService) {
    suspend fun sendMetrics(headers: AuthenticatedAccessKeyHeaders, request: MetricRequest?) =
        apiService.sendMetricData(SelrivoAdSdk.ENV_METRIC, headers, request)
}
