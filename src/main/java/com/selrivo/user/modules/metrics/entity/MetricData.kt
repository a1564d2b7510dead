package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

/**
 * One name/value dimension of a metric; the value is sent as text.
 */
data class MetricData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
