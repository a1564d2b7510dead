package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The written address of a home that is not on the app (NonMGFlat.address).
 */
@Parcelize
data class NonMGAddress(
    @field:SerializedName("descriptive_address")
    @field:Expose
    val descriptive_address: String?
) : Parcelable
