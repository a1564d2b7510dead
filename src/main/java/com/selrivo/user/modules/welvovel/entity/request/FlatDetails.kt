/*
 * Describes the flat a move request is about; with Parcelize the compiler generates the Parcelable
 * code, so the object can travel in an Intent or Bundle.
 */
package com.selrivo.user.modules.welvovel.entity.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Flat and society ids and names are required; building and city may be null and are then sent as
 * missing or null by Gson.
 */
@Parcelize
data class FlatDetails(
    @SerializedName("flat_id") val flatId: String,
    @SerializedName("flat_name") val flatName: String,
    @SerializedName("society_id") val societyId: String,
    @SerializedName("society_name") val societyName: String,
    @SerializedName("building_id") val buildingId: String?,
    @SerializedName("building_name") val buildingName: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("city_name") val cityName: String?
) : Parcelable
