/*
 * Parcelable and Gson-mapped record of one day: a day id, a date and that day's list of
 * CovidMeterEntity logs.
 */
package com.selrivo.user.modules.elvedex.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class DailyTemperatureData(@SerializedName("day_id") private val dayID: String, @SerializedName("date") val date: String, @SerializedName("Logs") val covidMeterEntities: ArrayList<CovidMeterEntity>?) :
    Parcelable
