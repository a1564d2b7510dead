/*
 * Gson mapping holding the links list from which AdViewEngine picks the URL by deviceOs.
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class linkTemplate(
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("links")
    val links: List<links>
)
