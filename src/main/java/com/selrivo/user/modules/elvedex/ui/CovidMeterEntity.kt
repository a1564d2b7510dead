/*
 * Holds one temperature log record that Gson fills from JSON using the serialized keys, and that
 * can pass between Android components as a Parcelable.
 */
package com.selrivo.user.modules.elvedex.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data
class CovidMeterEntity(
        @SerializedName("temperature")
        val temp: String,
        @SerializedName("mask")
        val mask: String?,
        @SerializedName("entry_time")
        val entryTime: String?,
        @SerializedName("exit_time")
        val exitTime: String?): Parcelable
