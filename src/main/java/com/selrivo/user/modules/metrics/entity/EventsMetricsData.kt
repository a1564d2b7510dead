package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

/**
 * One event of an events request: a named counter with its value, time (epoch ms as text) and
 * dimensions.
 */
data class EventsMetricsData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("dimensions")
    val dimensions: List<MetricData?>?
)
