package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import kotlinx.android.parcel.Parcelize

/**
 * The proof of residence an applicant uploaded (rental agreement or sales deed), with its dates.
 */
@Parcelize
data class UserDocument(
    @SerializedName("docType") val docType: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("urls") val urls: List<PhotoObject>?
) : Parcelable
