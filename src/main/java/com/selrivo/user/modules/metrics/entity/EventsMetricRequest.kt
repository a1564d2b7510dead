package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the events collect call, under the keys a web view's metrics payload uses.
 */
data class EventsMetricRequest(
    @SerializedName("namespace")
    val nameSpace: String?,
    @SerializedName("commondimensions")
    val commonDimensions: List<MetricData>?,
    @SerializedName("metricdata")
    val metricData: List<EventsMetricsData>?
)
