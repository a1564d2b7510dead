/*
 * Parcelable reply read by Gson, holding only the string found under the message key.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaveContactSuccess(

    @SerializedName("message")
    @Expose
    var message: String

) : Parcelable
