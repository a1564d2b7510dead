package com.selrivo.adsdk.database.model

import com.google.gson.annotations.SerializedName

/** Body of the metrics collect call: the namespace, the dimensions common to all events, and the events. */
data class MetricRequest(
    @SerializedName("namespace")
    val namespace: String?,
    @SerializedName("commondimensions")
    val commonDimensions: List<Dimension>?,
    @SerializedName("metricdata")
    val metricData: List<MetricData>?
)
