package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One help contact of the society info centre. selfRecommended tells whether this user upvoted
 * it; like is the state last asked for.
 */
@Parcelize
data class SocietyHelpListContactPojo(
    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("contact_no")
    val contactNo: String?,

    @Expose
    @SerializedName("self_recommended")
    val selfRecommended: Boolean?,

    @Expose
    @SerializedName("recommendations")
    val recommendations: Long?,

    @Expose
    @SerializedName("is_deletable")
    val isDeletable: Boolean,

    @Expose
    @SerializedName("like")
    val like: Boolean = false
) : Parcelable
