/*
 * Wraps a response whose JSON keys data, es and message map to nullable fields, and lets instances
 * be passed between Android components as a Parcelable.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommunityProfileStaticDataResponse(
    @SerializedName("data")
    @Expose
    val data: CommunityProfileStaticData?,
    @SerializedName("es")
    @Expose
    val es: String?,
    @SerializedName("message")
    @Expose
    val message: String?
) : Parcelable
