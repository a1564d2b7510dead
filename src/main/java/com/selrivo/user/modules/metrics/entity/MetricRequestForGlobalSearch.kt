package com.selrivo.user.modules.metrics.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

/**
 * A search metric: a MetricRequest's fields plus the chosen result's click action, payload and
 * icon.
 */
data class MetricRequestForGlobalSearch(
    @SerializedName("metricName")
    val metricName: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("societyId")
    val societyId: String?,
    @SerializedName("flatId")
    val flatId: String?,
    @SerializedName("metricData")
    val metricData: List<MetricData>?,
    @SerializedName("clickAction")
    val clickAction: LaunchPadAction?,
    @SerializedName("payload")
    val payload: JsonElement?,
    @SerializedName("icon")
    val icon: String?
)
