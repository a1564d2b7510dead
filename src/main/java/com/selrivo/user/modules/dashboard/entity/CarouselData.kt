/*
 * Parcelable carousel payload with a count kept as a string and a nullable item list; expires_on
 * is read from the JSON key expires_by.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CarouselData(
    @SerializedName("count")
    val count: String?,

    @SerializedName("items")
    val items: ArrayList<Items>?,

    @SerializedName("expires_by")
    val expires_on: String?
):Parcelable
