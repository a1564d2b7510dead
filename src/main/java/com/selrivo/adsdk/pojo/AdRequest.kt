/*
 * Carries the placement, society, flat and user fields of an ad request. Gson maps the snake_case
 * keys, and userid and version go out under their own names.
 */
package com.selrivo.adsdk.pojo

import com.google.gson.annotations.SerializedName

data class AdRequest(
    @SerializedName("placement_category") val placementCategory: String?,
    @SerializedName("placement_location") val placementLocation: String?,
    @SerializedName("society_id") val societyId: String?,
    val userid: String?,
    @SerializedName("flat_id") val flatId: String?,
    val version: Int?
)
