/*
 * Top-level Gson mapping of the ad view reply; AdViewEngine reads only creatives, taking the first
 * entry.
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class AdViewResponse(
    @SerializedName("es")
    val es: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val code: String,
    @SerializedName("creatives")
    val creatives: List<creatives>
)
