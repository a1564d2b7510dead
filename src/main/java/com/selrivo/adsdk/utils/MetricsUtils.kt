/*
 * Builds a MetricRequest that reports one counted campaign event. Both builders copy the same user
 * and location properties from SelrivoAdSdk.propertiesMap into a request-level dimension list.
 * They then build an event dimension list with device, app and SDK details plus event-specific
 * values, and wrap it in a single MetricData. getMetricData takes fixed event fields, while
 * getMetricRequestData appends any key/value pairs the caller supplies.
 */
package com.selrivo.adsdk.utils

import android.os.Build
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.database.model.Dimension
import com.selrivo.adsdk.database.model.MetricData
import com.selrivo.adsdk.database.model.MetricRequest

internal object MetricsUtils {
    private const val ANDROID = "ANDROID"
    private const val MOBILE = "MOBILE"

    fun getMetricData(
        eventName: String?,
        visitorType: String,
        adPlacementName: String,
        referenceScreen: String,
        sourcePage: String?,
        errorMsg: String?,
        campaignId: String?,
        timeSpent: Long
    ): MetricRequest {

        val propertiesMap = SelrivoAdSdk.propertiesMap
        // A missing key gives null. A stored value that is present but not a String makes the cast
        // throw ClassCastException.
        val appVersion: String? = propertiesMap["app-version"] as String?
        val userId = propertiesMap["userid"] as String?
        val societyId = propertiesMap["society_id"] as String?
        val flatId = propertiesMap["flatid"] as String?
        val cityId = propertiesMap["cityId"] as String?

        val dimensionList: MutableList<Dimension> = ArrayList()
        // These five dimensions go on the request itself, not on the event. Their values may be
        // null when a property is absent.
        dimensionList.add(Dimension("userId", userId))
        dimensionList.add(Dimension("societyId", societyId))
        dimensionList.add(Dimension("flatId", flatId))
        dimensionList.add(Dimension("cityId", cityId))
        dimensionList.add(Dimension("campaignId", campaignId))

        // Event-level dimensions describe this one occurrence and the device it came from.
        val eventDimensionList: MutableList<Dimension> = ArrayList()
        eventDimensionList.add(Dimension("adPlacementName", adPlacementName))
        eventDimensionList.add(Dimension("status", eventName))
        eventDimensionList.add(Dimension("referenceScreen", referenceScreen))
        eventDimensionList.add(Dimension("visitor", visitorType))
        eventDimensionList.add(Dimension("appVersion", appVersion))
        // The SDK version is a literal here and in getMetricRequestData, so change both together.
        eventDimensionList.add(Dimension("sdkVersion", "1.0.0"))
        eventDimensionList.add(Dimension("deviceType", ANDROID))
        eventDimensionList.add(Dimension("sourcePage", sourcePage))
        eventDimensionList.add(Dimension("platform", MOBILE))
        eventDimensionList.add(Dimension("network", SelrivoAdSdk.metricsNetwork))
        eventDimensionList.add(Dimension("osVersion", Build.VERSION.RELEASE))

        // A zero or negative timeSpent is left out entirely. For example, 0 adds nothing, while
        // 1500 adds the string "1500".
        if (timeSpent > 0) {
            eventDimensionList.add(Dimension("timeSpent", "$timeSpent"))
        }
        // Only a null errorMsg is skipped; an empty string is still reported.
        if (errorMsg != null) {
            eventDimensionList.add(Dimension("errorMessage", errorMsg))
        }
        // Each call reports a single count of one, stamped with the current epoch milliseconds as
        // a string. The arguments are positional, so their order must match the MetricData
        // constructor.
        val metricData = MetricData(
            "CAMPAIGNS",
            "counter",
            "count",
            "1",
            System.currentTimeMillis().toString(), eventDimensionList
        )


        val list: MutableList<MetricData> = ArrayList()
        list.add(metricData)

        // The request holds the shared user dimensions and a list with exactly one metric entry.
        return MetricRequest("SelrivoAdPlatform", dimensionList, list)
    }

    fun getMetricRequestData(
        map: Map<String, String>,
        eventType: String,
        campaignId: String
    ): MetricRequest {

        // Reads the same property keys as getMetricData; keep the key spellings in sync.
        val propertiesMap = SelrivoAdSdk.propertiesMap
        val appVersion: String? = propertiesMap["app-version"] as String?
        val userId = propertiesMap["userid"] as String?
        val societyId = propertiesMap["society_id"] as String?
        val flatId = propertiesMap["flatid"] as String?
        val cityId = propertiesMap["cityId"] as String?

        val dimensionList: MutableList<Dimension> = ArrayList()
        dimensionList.add(Dimension("userId", userId))
        dimensionList.add(Dimension("societyId", societyId))
        dimensionList.add(Dimension("flatId", flatId))
        dimensionList.add(Dimension("cityId", cityId))
        dimensionList.add(Dimension("campaignId", campaignId))

        val eventDimensionList: MutableList<Dimension> = ArrayList()
        // Unlike getMetricData, status, placement, screen and visitor are not added here. Callers
        // must supply any they need through map.
        eventDimensionList.add(Dimension("platform", MOBILE))
        eventDimensionList.add(Dimension("osVersion", Build.VERSION.RELEASE))
        eventDimensionList.add(Dimension("sdkVersion", "1.0.0"))
        eventDimensionList.add(Dimension("deviceType", ANDROID))
        eventDimensionList.add(Dimension("appVersion", appVersion))
        eventDimensionList.add(Dimension("network", SelrivoAdSdk.metricsNetwork))
        // Entries are appended after the fixed dimensions, in the map's iteration order. A key
        // that matches a fixed one, such as platform, adds a second dimension with that name
        // rather than replacing it.
        map.forEach { (key, value) ->
            eventDimensionList.add(Dimension(key, value))
        }
        val metricData = MetricData(
            "CAMPAIGNS",
            "counter",
            "count",
            "1",
            System.currentTimeMillis().toString(), eventDimensionList
        )

        val list: MutableList<MetricData> = ArrayList()
        list.add(metricData)

        return MetricRequest("SelrivoAdPlatform", dimensionList, list)
    }
}
