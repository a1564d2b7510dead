/*
 * Parcelable holder of number, countryCode, email, oldPwd and fragmentNum. Only oldPwd is mutable
 * after construction.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ForgotPwdData(
    val number: String?,
    val email: String?,
    val fragmentNum: Int,
    var oldPwd: String?,
    val countryCode: String?,
    val isFromMobile: Boolean
) : Parcelable
