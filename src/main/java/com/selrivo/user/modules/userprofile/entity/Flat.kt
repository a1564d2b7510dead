package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A flat as a resident's community profile shows it: its name, how the resident occupies it and
 * whether the resident takes in-app calls there (intercomStatus, OPTED_IN or OPTED_OUT).
 */
@Parcelize
data class Flat(
    @Expose
    @SerializedName("flatid")
    var flatid: String?,
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("occupancy_info")
    var occupancyInfo: String?,
    @Expose
    @SerializedName("intercom_status")
    var intercomStatus: String?
) : Parcelable
