package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A locality inside a grid city, picked on the sub-city screen.
 */
@Parcelize
data class SubCityPojo(
    @SerializedName("cityid") var subcityId: String = "",
    @SerializedName("cityname") var subcityName: String = ""
) : Parcelable
