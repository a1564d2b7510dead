/*
 * Passes metric batches and their access-key headers straight to MetricApiHelper and returns its
 * result; a null request is forwarded unchanged.
 */
package com.selrivo.adsdk.repo

import com.selrivo.adsdk.api.MetricApiHelper
import com.selrivo.adsdk.database.model.MetricRequest
import com.selrivo.adsdk.network.AuthenticatedAccessKeyHeaders

class MetricMainRepository(val metricApiHelper: MetricApiHelper) {
    suspend fun sendMetrics(headers: AuthenticatedAccessKeyHeaders, request: MetricRequest?) =
        metricApiHelper.sendMetrics(headers, request)
}
