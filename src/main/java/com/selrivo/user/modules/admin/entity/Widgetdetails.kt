package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The adoption widget: "house" draws the five-bar meter, any other type the percentage gauge.
 * widgetValue is the society's adoption in percent, bestValue that of the best societies.
 */
@Parcelize
data class Widgetdetails(
    @SerializedName("widgetType") val widgetType: String,
    @SerializedName("widgetValue") val widgetValue: Int,
    @SerializedName("bestValue") val bestValue: Int
) : Parcelable
