/*
 * Gson request body reporting a smart access status for one user, flat and device, under lowercase
 * JSON keys with no separators.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so callers can change the body after building it, and smartAccessStatus
 * goes out as a JSON number.
 */
data class SmartAccessMetricRequest(

        @SerializedName("userid")
        @Expose
        var userId: String,
        @SerializedName("flatid")
        @Expose
        var flatId: String,
        @SerializedName("deviceid")
        @Expose
        var deviceId: String,
        @SerializedName("devicetype")
        @Expose
        var deviceType: String,
        @SerializedName("smartaccessstatus")
        @Expose
        var smartAccessStatus: Int
)
