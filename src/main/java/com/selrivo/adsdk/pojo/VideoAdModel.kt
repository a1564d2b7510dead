/*
 * Holds the data for one video ad: links, brand texts, an action, tracking details and size. Every
 * field is nullable, so readers must handle missing values.
 */
package com.selrivo.adsdk.pojo

data class VideoAdModel(
    val campaignId: String?,
    val videoUrl: String?,
    val thumbnailImageUrl: String?,
    val ctaText: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val brandSubTitle: String?,
    val brandDescription: String?,
    val action: Action?,
    val screenRenderTrackingDetails: String?,
    val buttonClickTrackingDetails: String?,
    val width: Double?,
    val height: Double?
)
