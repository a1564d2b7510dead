/*
 * Holds one carousel slide: an image URL or drawable id, an optional description and a width.
 */
package com.selrivo.adsdk.multi_ad_carousel

import androidx.annotation.DrawableRes

data class ImageSlide(
    val imageUrl: String?,
    @DrawableRes val imageResourceId: Int? = null,
    val description: String? = null,
    val width: Int = 0
)
