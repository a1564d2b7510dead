/*
 * Gson-mapped Parcelable response for the admin dashboard. It holds an es integer, a message, and
 * society details read from the societyDashboardDetails key, which are null when absent.
 */
package com.selrivo.user.modules.admin.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdminDashboardEntity (@SerializedName("es") val es: Int,
                                 @SerializedName("message") val message: String,
                                 @SerializedName("societyDashboardDetails") val societyDetails: SocietyDetails?) : Parcelable
