/*
 * One entry of a campaign's campaign_trackers list, bound by Gson and made Parcelable through
 * @Parcelize.
 */
package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * trackerType is private, so it cannot be read outside this class, yet it is still parsed and
 * parcelled.
 */
@Parcelize
data class CampaignTracker(
  @Expose
  @SerializedName("event_type")
  val eventType:String?,
  @Expose
  @SerializedName("tracker_type")
  private val trackerType: String?,
  @Expose
  @SerializedName("url")
  val url:String?
): Parcelable
