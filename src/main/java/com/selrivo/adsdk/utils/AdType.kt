/*
 * Lists the thirteen ad formats as plain enum constants, with no properties or behaviour attached.
 */
package com.selrivo.adsdk.utils

enum class AdType {
    FREE_SIZE_BANNER,
    ONE_CLICK_BANNER,
    VIDEO_AD,
    INTERSTITIAL,
    NOTICE_DETAIL_REPLICA,
    BRAND_PAGE,
    HOME_SCREEN_CAROUSEL,
    SPOTLIGHT,
    SCRATCH_CARD,
    LEADS_FORM,
    FEED_AD_CARD,
    FEED_AD_VIDEO,
    APP_LAUNCH_BANNER
}
