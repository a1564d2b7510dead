/*
 * A URL and a name for one attachment, which can be written to a Parcel.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both properties are non-null and read-only, and Gson fills them from the url and name keys.
 */
@Parcelize
data class NoticeAttachment(
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("name") val name: String
) : Parcelable {
}
