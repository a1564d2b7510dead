/*
 * Carries the community profile choice lists, read by Gson and passed between Android components
 * as a Parcelable.
 */
package com.selrivo.user.modules.userprofile.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class CommunityProfileStaticData(

    @field:SerializedName("interests")
    @field:Expose
    val interests: List<String>?,

    @field:SerializedName("profession")
    @field:Expose
    val profession: List<String>?,

    @field:SerializedName("salutation")
    @field:Expose
    val salutation: List<String>?,

    @field:SerializedName("specialization")
    @field:Expose
    val specialization: List<String>?

    ) : Parcelable
