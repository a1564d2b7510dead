package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One help contact of the society info centre. like (the server's self_recommended) tells whether
 * this user upvoted it; selfRecommended reads the same value.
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
    @SerializedName("recommendations")
    val recommendations: Long?,

    @Expose
    @SerializedName("is_deletable")
    val isDeletable: Boolean,

    @Expose
    @SerializedName("self_recommended")
    val like: Boolean?
) : Parcelable {
    val selfRecommended: Boolean? get() = like
}
