package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What the admin sees of an applicant's flat: its members, its owners and, when the society asks
 * for one ("1"), the applicant's document.
 */
@Parcelize
data class ApplicantDetails(
    @SerializedName("flatMembers") val flatMembers: ArrayList<BasicDetails>?,
    @SerializedName("owners") val owners: ArrayList<BasicDetails>?,
    @SerializedName("resApprovalDoc") val resApprovalDoc: String?,
    @SerializedName("document") val document: UserDocument?
) : Parcelable
