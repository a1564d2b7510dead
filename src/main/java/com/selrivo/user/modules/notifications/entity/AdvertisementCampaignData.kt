/*
 * Holds an advertisement campaign read by Gson: a count kept as text, a nullable item list, and
 * the expiry, which the JSON calls expires_by but the property names expires_on.
 */
package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdvertisementCampaignData(
        @Expose
        @SerializedName("count")
        val count: String?,
        @Expose
        @SerializedName("items")
        val items: ArrayList<CampaignItem>?,
        @Expose
        @SerializedName("expires_by")
        val expires_on: String?

) : Parcelable
