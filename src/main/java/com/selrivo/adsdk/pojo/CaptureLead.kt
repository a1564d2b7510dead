/*
 * Groups the user, society, campaign and source values of a captured lead, mapped to the JSON keys
 * userid, society_id, campaign_id and source.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptureLead(
    @SerializedName("userid") @Expose val userId : String?,
    @SerializedName("society_id") @Expose val societyId : String?,
    @SerializedName("campaign_id") @Expose val campaignId : String?,
    @SerializedName("source") @Expose val source : String?
) : Parcelable
