package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The household of a move-in application: the applicant and the family, vehicles and pets added.
 */
@Parcelize
data class HouseHoldEntity(
    @SerializedName("personal_details") val personalDetails: MoveInUserFieldData?,
    @SerializedName("family") val family: List<MoveInUserFieldData>?,
    @SerializedName("vehicle") val vehicle: List<MoveInUserFieldData>?,
    @SerializedName("pets") val pets: List<MoveInUserFieldData>?
) : Parcelable
