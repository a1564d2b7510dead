package com.selrivo.user.modules.metrics.manager

/**
 * What the app asks of the metrics manager: events, namespaced events, web view payloads and ad
 * metrics.
 */
interface IMetricsManager {
    fun processMetricsPayload(payload: String?)
    fun logNamespacedEvent(namespace: String, action: String, eventMap: Map<String, Any>, commonDimensions: Map<String, Any>)
    fun sendAdPlatformMetric(status: String, position: String, campaignId: String, referenceScreen: String, sourcePage: String, adverLink: String?, timeSpent: String?, errorMessage: String?)
    fun sendMetric(action: String, map: Map<String, Any>, isSessionIdRequired: Boolean)
}
