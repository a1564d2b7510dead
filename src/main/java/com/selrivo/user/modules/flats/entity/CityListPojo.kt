/*
 * Maps a plain city entry from JSON; both fields default to empty strings when the keys are
 * absent.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CityListPojo(
    @SerializedName("cityid") var cityId: String = "",
    @SerializedName("cityname") var cityName: String = ""
) : Parcelable {
    /**
     * The result gets grid type 0 and no sub-cities.
     */
    fun toCountryCityModel(): CountryCityModel = CountryCityModel(cityName, cityId, "CITY")
}
