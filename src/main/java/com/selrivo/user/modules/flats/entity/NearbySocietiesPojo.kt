package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName

/**
 * A society near the user's location, with the city it lies in.
 */
data class NearbySocietiesPojo(
    @SerializedName("societyid") val societyId: String,
    @SerializedName("societyname") val name: String?,
    @SerializedName("cityid") val cityId: String?,
    @SerializedName("cityname") val cityName: String?
)
