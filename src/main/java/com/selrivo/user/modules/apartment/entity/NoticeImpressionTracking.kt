/*
 * Gson model for an impression event, with every field nullable and written under its lowercase
 * JSON key, and the dimensions sent as a nested list.
 */
package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoticeImpressionTracking(
    @SerializedName("event_type")
    @Expose
    val event_type: String?,
    @SerializedName("userid")
    @Expose
    val userid: String?,
    @SerializedName("societyid")
    @Expose
    val societyid: String?,
    @SerializedName("flatid")
    @Expose
    val flatid: String?,
    @SerializedName("dimensions")
    @Expose
    val dimensions: List<Dimensions>?,
)
