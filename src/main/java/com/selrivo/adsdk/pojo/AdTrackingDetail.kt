/*
 * Pairs a tracking URL with the event type and tracker type it belongs to, read from the JSON keys
 * event_type and tracker_type.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdTrackingDetail(
    @SerializedName("event_type") @Expose val eventType: String,
    @SerializedName("tracker_type") @Expose val trackerType : String,
    val url: String
) : Parcelable
