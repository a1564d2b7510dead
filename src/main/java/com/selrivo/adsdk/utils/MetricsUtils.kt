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

        // Each looked-up property must be a String or absent. Any other type makes the cast throw.
        val propertiesMap = SelrivoAdSdk.propertiesMap
        val appVersion: String? = propertiesMap["app-version"] as String?
        val userId = propertiesMap["userid"] as String?
        val societyId = propertiesMap["society_id"] as String?
        val flatId = propertiesMap["flatid"] as String?
        val cityId = propertiesMap["cityId"] as String?

        val dimensionList: MutableList<Dimension> = ArrayList()
        // These user and campaign dimensions sit at request level. The event-specific ones below
        // go inside the single MetricData.
        dimensionList.add(Dimension("userId", userId))
        dimensionList.add(Dimension("societyId", societyId))
        dimensionList.add(Dimension("flatId", flatId))
        dimensionList.add(Dimension("cityId", cityId))
        dimensionList.add(Dimension("campaignId", campaignId))

        val dimensionList1: MutableList<Dimension> = ArrayList()
        dimensionList1.add(Dimension("adPlacementName", adPlacementName))
        dimensionList1.add(Dimension("status", eventName))
        dimensionList1.add(Dimension("referenceScreen", referenceScreen))
        dimensionList1.add(Dimension("visitor", visitorType))
        dimensionList1.add(Dimension("appVersion", appVersion))
        dimensionList1.add(Dimension("sdkVersion", "1.0.0"))
        dimensionList1.add(Dimension("deviceType", ANDROID))
        dimensionList1.add(Dimension("sourcePage", sourcePage))
        dimensionList1.add(Dimension("platform", MOBILE))
        dimensionList1.add(Dimension("network", SelrivoAdSdk.metricsNetwork))
        dimensionList1.add(Dimension("osVersion", Build.VERSION.RELEASE))

        // Zero or negative durations are left out, not sent as "0".
        if (timeSpent > 0) {
            dimensionList1.add(Dimension("timeSpent", "$timeSpent"))
        }
        // The errorMessage dimension appears only when a message is given, so success events carry
        // none.
        if (errorMsg != null) {
            dimensionList1.add(Dimension("errorMessage", errorMsg))
        }
        // Each request counts exactly one event, stamped with the current epoch milliseconds as a
        // string.
        val metricData = MetricData(
            "CAMPAIGNS",
            "counter",
            "count",
            "1",
            System.currentTimeMillis().toString(), dimensionList1
        )


        val list: MutableList<MetricData> = ArrayList()
        list.add(metricData)

        return MetricRequest("SelrivoAdPlatform", dimensionList, list)
    }

    fun getMetricRequestData(
        map: Map<String, String>,
        eventType: String,
        campaignId: String
    ): MetricRequest {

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

        val dimensionList1: MutableList<Dimension> = ArrayList()
        dimensionList1.add(Dimension("platform", MOBILE))
        dimensionList1.add(Dimension("osVersion", Build.VERSION.RELEASE))
        dimensionList1.add(Dimension("sdkVersion", "1.0.0"))
        dimensionList1.add(Dimension("deviceType", ANDROID))
        dimensionList1.add(Dimension("appVersion", appVersion))
        dimensionList1.add(Dimension("network", SelrivoAdSdk.metricsNetwork))
        // Caller entries are appended after the fixed dimensions. A key that repeats a fixed name
        // is added again, not replaced.
        map.forEach { (key, value) ->
            dimensionList1.add(Dimension(key, value))
        }
        val metricData = MetricData(
            "CAMPAIGNS",
            "counter",
            "count",
            "1",
            System.currentTimeMillis().toString(), dimensionList1
        )

        val list: MutableList<MetricData> = ArrayList()
        list.add(metricData)

        return MetricRequest("SelrivoAdPlatform", dimensionList, list)
    }
}
