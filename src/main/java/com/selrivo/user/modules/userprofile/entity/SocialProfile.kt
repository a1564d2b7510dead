/*
 * Describes one social profile entry read from JSON by Gson, with two icon strings, a name and a
 * profile URL.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in an Intent or Bundle.
 */
@Parcelize
data class SocialProfile(
    @SerializedName("highlighted_icon")
    @Expose
    var highlightedIcon: String?,
    @SerializedName("icon")
    @Expose
    var icon: String?,
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("profile_url")
    @Expose
    var profileUrl: String?
) : Parcelable
