/*
 * Holds nullable sign-up input values, and Parcelize lets it pass between Android components.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignUpReq(
    var userName: String?,
    var mobile: String?,
    var email: String?,
    var countryCode: String?,
    var otp: String?
) : Parcelable
