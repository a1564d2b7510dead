/*
 * Contract for a metrics engine: onStart prepares it, and each other method takes a request for
 * capture, event collection, global search or session initialization, mirroring the REST
 * endpoints.
 */
package com.selrivo.user.modules.metrics.engine

import com.selrivo.user.modules.metrics.entity.EventsMetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequestForGlobalSearch
import com.selrivo.user.modules.metrics.entity.SessionInitializeRequest

interface IMetricsEngine {
    fun onStart()
    fun captureMetric(request: MetricRequest?)
    fun collectEvents(request: EventsMetricRequest, listId: Long?)
    fun searchMetrics(request: MetricRequestForGlobalSearch)
    fun initializeSession(sessionInitializeRequest: SessionInitializeRequest?)
}
