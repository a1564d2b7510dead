package com.selrivo.adsdk.database.model

import com.google.gson.annotations.SerializedName

/** One ad event: a named counter with its value, time (epoch ms as text) and dimensions. */
data class MetricData(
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
    val dimensions: List<Dimension>?
)
