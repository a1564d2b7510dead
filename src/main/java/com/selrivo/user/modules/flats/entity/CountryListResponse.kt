/*
 * Extends the shared base response with a nullable list of countries parsed from JSON.
 */
package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel

data class CountryListResponse(
    @SerializedName("countries") val countries: List<CountryModel>?
): BaseResponseModel()
