/*
 * Maps a sign-up reply from JSON through Gson and carries it between Android components as a
 * Parcelable.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson fills userName from the "name" key and apiKey from "api_key", so the JSON keys differ from
 * the property names.
 */
@Parcelize
data class SignUpResponse(
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("name")
    @Expose
    var userName: String?,
    @SerializedName("api_key")
    @Expose
    var apiKey: String?,
    @SerializedName("userid")
    @Expose
    var userid: String?
) : Parcelable
