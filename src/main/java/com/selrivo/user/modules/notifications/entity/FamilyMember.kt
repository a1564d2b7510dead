/*
 * Holds one family member record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Every field is nullable and defaults to null, so a key missing from
 * the JSON leaves its field null.
 */
package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only isActive is read-only; the other fields are var, so callers can change them after parsing.
 */
@Parcelize
data class FamilyMember(
    @Expose
    @SerializedName("fuserid") var fUserId: String? = null,
    @Expose
    @SerializedName("fmemberid") var fMemberId: String? = null,
    @Expose
    @SerializedName("fname") var fname: String ?= null,
    @Expose
    @SerializedName("fmobile") var fmobile: String ?= null,
    @Expose
    @SerializedName("fpasscode") var fpasscode: String ?= null,
    @Expose
    @SerializedName("user_type") var userType: String ?= null,
    @Expose
    @SerializedName("verification_mode") var verificationMode: String ?= null,
    @Expose
    @SerializedName("fimage") var fimage: String?= null,
    @Expose
    @SerializedName("lock_user_profile") var lock_user_profile: String? = null,
    @Expose
    @SerializedName("gmid") var gmid: String? = null,
    @Expose
    @SerializedName("isActive") val isActive: Boolean? = null
) : Parcelable
