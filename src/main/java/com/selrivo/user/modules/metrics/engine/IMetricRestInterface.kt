/*
 * Declares the Retrofit endpoints for metrics: single metric capture, batched event collection,
 * global-search metrics and session initialization.
 */
package com.selrivo.user.modules.metrics.engine

import com.selrivo.user.modules.metrics.entity.EventsMetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequestForGlobalSearch
import com.selrivo.user.modules.metrics.entity.SessionInitializeRequest
import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IMetricRestInterface {

    /**
     * Each call puts its beta profile string into the {beta} path segment, sends the request
     * object as the body and returns an HttpCall typed to a JSONObject response.
     */
    @POST("/event/{beta}/metrics/capture/")
    fun captureMetric(@Path("beta") betaProfile: String?, @Body request: MetricRequest?): HttpCall<JSONObject?>?

    @POST("/metrics/{beta}/collect")
    fun collectEvents(@Path("beta") betaProfile: String?, @Body request: EventsMetricRequest?): HttpCall<JSONObject?>?

    @POST("/event/{beta}/metrics/capture/search")
    fun searchMetrics(@Path("beta") betaProfile: String?, @Body request: MetricRequestForGlobalSearch?): HttpCall<JSONObject?>?

    @POST("/session/{beta}/initialize")
    fun initializeSession(@Path("beta") beta: String?, @Body sessionInitializeRequest: SessionInitializeRequest?): HttpCall<JSONObject?>?
}
