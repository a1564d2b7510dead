package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A member or owner already living in the applicant's flat.
 */
@Parcelize
data class BasicDetails(
    @SerializedName("uname") val uname: String?,
    @SerializedName("utype") val utype: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("pic") val pic: String?
) : Parcelable
