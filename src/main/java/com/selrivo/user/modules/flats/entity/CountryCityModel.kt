/*
 * Shared parcelable model for countries and cities, told apart by the type string; gridType and
 * subCities default to 0 and null.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryCityModel(
    val name: String?, val id: String, val type: String, val gridType: Int = 0, val subCities: List<SubCityPojo>? = null
) : Parcelable {
    fun toCountryModel(): CountryModel = CountryModel(id, name)
}
