package com.selrivo.adsdk.multi_ad_carousel

/** What the carousel's slides report: a tap, and whether a slide's image loaded. */
interface CarouselImageClickCallback {
    fun onImageClick(imageSlide: ImageSlide?, position: Int)
    fun onImageLoad(success: Boolean, position: Int)
}
