package com.selrivo.adsdk.utils

/**
 * What a screen hears from an ad it asked the ad loader for: the data and image loading, a video
 * ad, a click on the ad, the scratch card being scratched and the ad screen being closed.
 */
interface SelrivoAdEventsListener {
    fun onAdClick(adObjectJson: String?, id: String)
    fun onAdDataLoadError(exception: Exception)
    fun onAdDataLoadStart()
    fun onAdImageLoadError(exception: Exception)
    fun onAdImageLoadStart()
    fun onAdImageLoadSuccess(adObjectJson: String?, id: String)
    fun onAdVideoLoad(adObjectJson: String?, id: String)
    fun onCloseAdScreen()
    fun onScratchEnded()
    fun onScratchStarted()
}
