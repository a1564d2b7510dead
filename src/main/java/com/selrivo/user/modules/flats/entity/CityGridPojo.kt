/*
 * Maps a clustered city from JSON, with an optional picture and sub-cities, and can be passed
 * between Android components as a Parcelable.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class CityGridPojo(
    @SerializedName("cityname") var cityName: String,
    @SerializedName("cityid") var cityId: String,
    @SerializedName("pic") var pic: String?,
    @SerializedName("child_cities") var subCities: ArrayList<SubCityPojo>?,
) : Parcelable {
    /**
     * Tags the result as grid type 1 and keeps the sub-cities.
     */
    fun toCountryCityModel(): CountryCityModel = CountryCityModel(cityName, cityId, "CITY", 1, subCities)
}
