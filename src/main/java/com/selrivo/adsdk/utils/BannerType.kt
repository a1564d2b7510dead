package com.selrivo.adsdk.utils

/** The kinds of media file an ad creative carries, matched against each image template's type. */
enum class BannerType {
    IMAGE,
    VIDEO,
    THUMBNAIL_IMAGE,
    LOGO_IMAGE,
    BACKGROUND_IMAGE
}
