/*
 * Describes a guard, with its name, picture, user, logout flag and gate, mapped by Gson from
 * snake_case JSON keys. It is parcelable, so an instance can be put into an Intent or Bundle.
 */
package com.selrivo.user.modules.apartment.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field except gateName is read-only, so gateName alone can be changed after parsing.
 * Parcelize writes all five constructor properties.
 */
@Parcelize
data class GuardDetail(@Expose
                       @SerializedName("guard_name")
                       val guardName: String,

                       @Expose
                       @SerializedName("guard_pic")
                       val guardPic: String,

                       @Expose
                       @SerializedName("guard_user")
                       val guardUser: String,

                       @Expose
                       @SerializedName("is_logged_out")
                       val isLoggedOut:Boolean,

                       @Expose
                       @SerializedName("gate_name")
                       var gateName: String): Parcelable
