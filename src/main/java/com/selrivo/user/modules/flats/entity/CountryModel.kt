/*
 * Maps a country from JSON with nullable fields and converts it to the shared model.
 */
package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName

data class CountryModel(
    @SerializedName("country_id") val countryId: String?,
    @SerializedName("country_name") val countryName: String?,
) {
    /**
     * A null id becomes an empty string.
     */
    fun toCountryCityModel(): CountryCityModel = CountryCityModel(countryName, countryId ?: "", "COUNTRY")
}
