/*
 * Gson-mapped Parcelable record whose JSON keys come from SerializedName. name and pic read the
 * keys dailyhelpname and dailyhelppic. Only dhelpid is public, and Parcelize builds parcelling
 * from all seven nullable constructor properties.
 */
package com.selrivo.user.utilities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DailyHelpInfoData(
    @SerializedName("dhelpid") val dhelpid: String?,
    @SerializedName("dailyhelpname") private val name: String?,
    @SerializedName("dailyhelppic") private val pic: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("description_img") private val description_img: String?,
    @SerializedName("number") private val number: String?
) : Parcelable
