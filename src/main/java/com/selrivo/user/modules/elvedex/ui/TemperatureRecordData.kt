/*
 * Holds one record that Gson fills from JSON through the serialized names and that can be passed
 * between Android components as a Parcelable, with coordinates kept as strings and a replaceable
 * list of daily entries.
 */
package com.selrivo.user.modules.elvedex.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties; the JSON key "name" fills
 * dhelpName and "pic" fills dhelpPic.
 */
@Parcelize
data class TemperatureRecordData(
    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("isContainmentZone")
    val isContainmentZone: Boolean?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("name")
    val dhelpName: String,

    @SerializedName("pic")
    val dhelpPic: String?,

    @SerializedName("dhelp_type")
    val dhelpType: String,

    @SerializedName("dailyhelp_history")
    var dailyHistory: List<DailyTemperatureData>?,

    @SerializedName("umobile")
    val umobile: String
) : Parcelable
