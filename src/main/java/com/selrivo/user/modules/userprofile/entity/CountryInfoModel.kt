/*
 * Holds a country's calling code, currency and mobile-number validation pattern, parsed from JSON
 * and Parcelable.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * isInternational is a string flag, default "0"; defaults apply when Kotlin callers omit those
 * arguments.
 */
@Parcelize
data class CountryInfoModel(
    @SerializedName("is_international")
    @Expose
    val isInternational: String = "0",
    @SerializedName("country_code")
    @Expose
    val countryCode: String?,
    @SerializedName("calling_code")
    @Expose
    val callingCode: String?,
    @SerializedName("currency")
    @Expose
    val currency: String = "\u20b9",
    @SerializedName("mobile_validation")
    @Expose
    val numberRegex: String?
) : Parcelable
