package com.selrivo.adsdk.database.model

import com.google.gson.annotations.SerializedName

/** One name/value dimension of an ad metric. */
data class Dimension(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
