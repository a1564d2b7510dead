package com.selrivo.adsdk.utils

/**
 * What a screen hears when it asks the ad loader for an ad's data only (to show it in its own
 * views): the load starting, the ad's campaign, type and JSON, or the error.
 */
interface SelrivoAdDataListener {
    fun onAdDataLoadStart()
    fun onAdDataLoadSuccess(campaignId: String, adType: AdType, adDataInJsonString: String)
    fun onAdDataLoadError(exception: Exception)
}
