/*
 * Parcelable request body that Gson writes with the keys userid, flatid and contact, with the
 * contact details nested as an object.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaveContactDataReq(

    @SerializedName("userid")
    @Expose
    var userId: String,

    @SerializedName("flatid")
    @Expose
    var flatId: String,

    @SerializedName("contact")
    @Expose
    var contactDetails: ContactDetails

) : Parcelable
