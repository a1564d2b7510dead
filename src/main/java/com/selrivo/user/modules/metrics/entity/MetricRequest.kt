package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the capture call: one named metric for a user, society and flat with its dimensions.
 * Society and flat may be filled in later (post-approval metrics get the active flat's).
 */
data class MetricRequest(
    @SerializedName("metricName")
    var metricName: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("societyId")
    var societyId: String?,
    @SerializedName("flatId")
    var flatId: String?,
    @SerializedName("metricData")
    var metricData: List<MetricData>?
)
