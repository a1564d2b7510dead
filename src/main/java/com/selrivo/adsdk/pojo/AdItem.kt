/*
 * Turns one ad entry from the server JSON into the models the SDK renders. Both builders read only
 * the first media content. They pick image and tracking URLs by type through two private lookups,
 * each of which returns the first match or null. When the aspect ratio is missing, width and
 * height fall back to 9 by 16, so a built model always has a size.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrivo.adsdk.utils.BannerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdItem(
    @SerializedName("ad_settings_id")
    @Expose
    val id: String,
    @SerializedName("ad_settings_creative_detail")
    @Expose
    val creativeDetail: CreativeDetail?,
) : Parcelable {

    // File URL of the first template with the given type
    private fun getImageUrl(type: String, imageTemplates: List<ImageTemplate?>?): String? {
        // Null entries and a null list are skipped. The return inside forEach leaves the whole
        // function, so the first matching type wins: two IMAGE templates give the first one's URL.
        imageTemplates?.forEach { imageTemplate ->
            if (imageTemplate?.type == type) {
                return imageTemplate?.file?.url
            }
        }
        return null
    }

    // URL of the first tracking detail with the given event type
    private fun getTrackingDetail(type: String, trackingDetails: List<AdTrackingDetail?>?): String? {
        // Uses the same first-match rule as getImageUrl, keyed by event type such as SCREEN_RENDER
        // or BUTTON_CLICK.
        trackingDetails?.forEach { adsTracking ->
            if (adsTracking?.eventType == type) {
                return adsTracking?.url
            }
        }
        return null
    }

    fun getCommonFreeSizeBannerAdModel(): CommonFreeSizeBannerAdModel {
        // Only the first media content is used. A null or empty list gives null fields.
        val mediaContent = this.creativeDetail?.mediaContents?.firstOrNull()
        // With no aspect ratio the size is 9.0 wide by 16.0 high, while a ratio of 1 by 1 gives
        // 1.0 and 1.0.
        return CommonFreeSizeBannerAdModel(
            campaignId = this.id,
            bannerImageUrl = getImageUrl(BannerType.IMAGE.name, mediaContent?.typeContent?.imageTemplates),
            title = mediaContent?.typeContent?.header?.title,
            subTitle = mediaContent?.typeContent?.header?.subTitle,
            description = mediaContent?.typeContent?.header?.description,
            action = mediaContent?.actions,
            screenRenderTrackingDetails = getTrackingDetail("SCREEN_RENDER", this.creativeDetail?.trackingDetails),
            buttonClickTrackingDetails = getTrackingDetail("BUTTON_CLICK", this.creativeDetail?.trackingDetails),
            width = mediaContent?.typeContent?.cardLayout?.aspectRatio?.width?.toDouble() ?: 9.0,
            height = mediaContent?.typeContent?.cardLayout?.aspectRatio?.height?.toDouble() ?: 16.0,
        )
    }

    fun getVideoAdModel(): VideoAdModel {
        // Video, thumbnail and logo URLs all come from the same template list and are told apart
        // only by their BannerType name.
        val mediaContent = this.creativeDetail?.mediaContents?.firstOrNull()
        // The CTA text comes from the action's label, and the subtitle falls back to the literal
        // Ad when the header has none.
        return VideoAdModel(
            campaignId = this.id,
            videoUrl = getImageUrl(BannerType.VIDEO.name, mediaContent?.typeContent?.imageTemplates),
            thumbnailImageUrl = getImageUrl(BannerType.THUMBNAIL_IMAGE.name, mediaContent?.typeContent?.imageTemplates),
            ctaText = mediaContent?.actions?.label,
            brandLogoUrl = getImageUrl(BannerType.LOGO_IMAGE.name, mediaContent?.typeContent?.imageTemplates),
            brandName = mediaContent?.typeContent?.header?.title,
            brandSubTitle = mediaContent?.typeContent?.header?.subTitle ?: "Ad",
            brandDescription = mediaContent?.typeContent?.header?.description,
            action = mediaContent?.actions,
            screenRenderTrackingDetails = getTrackingDetail("SCREEN_RENDER", this.creativeDetail?.trackingDetails),
            buttonClickTrackingDetails = getTrackingDetail("BUTTON_CLICK", this.creativeDetail?.trackingDetails),
            width = mediaContent?.typeContent?.cardLayout?.aspectRatio?.width?.toDouble() ?: 9.0,
            height = mediaContent?.typeContent?.cardLayout?.aspectRatio?.height?.toDouble() ?: 16.0,
        )
    }
}
