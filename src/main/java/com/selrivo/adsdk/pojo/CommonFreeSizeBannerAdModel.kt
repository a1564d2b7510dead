/*
 * Holds one banner ad's campaign id, optional image URL, texts, action, tracking strings and size,
 * so it can travel between Android components.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel write and read code from these constructor properties.
 */
@Parcelize
data class CommonFreeSizeBannerAdModel(
    val campaignId: String,
    val bannerImageUrl: String?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val action: Action?,
    val screenRenderTrackingDetails: String?,
    val buttonClickTrackingDetails: String?,
    val width: Double?,
    val height: Double?
) : Parcelable
