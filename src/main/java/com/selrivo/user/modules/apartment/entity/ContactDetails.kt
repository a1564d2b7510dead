package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A help contact a resident adds to the society info centre.
 */
@Parcelize
data class ContactDetails(
    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("mobile")
    var mobile: String,

    @Expose
    @SerializedName("category")
    var category: String
) : Parcelable
