package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Counts of flats that use the app (active) and that do not (inactive), with the adoption widget.
 */
@Parcelize
data class SocietyFlatDetails(
    @SerializedName("activeFlat") val activeFlat: Int?,
    @SerializedName("inactiveFlat") val inactiveFlat: Int?,
    @SerializedName("widgetdetails") val widgetdetails: Widgetdetails?
) : Parcelable
