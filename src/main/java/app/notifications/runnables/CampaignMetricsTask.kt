/*
 * Builds and submits one campaign counter event to the metrics manager. The identity fields (user,
 * city, society, flat, campaign) go into one list. Device, network and fixed placement fields,
 * plus every entry of eventMap, go into the event's own list. The event is a single CAMPAIGNS
 * count of 1 stamped with the current time, and it is sent under SelrivoAdPlatform with null as
 * the second argument.
 */
package app.notifications.runnables

import android.os.Build
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.metrics.entity.EventsMetricRequest
import com.selrivo.user.modules.metrics.entity.EventsMetricsData
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.manager.MetricsManager
import com.selrivo.user.utilities.ConnectivityUtil

class CampaignMetricsTask(private val campaignId: String, private val eventMap: Map<String, Any>) :
  Runnable {
  override fun run() {
    // The flat may be null; its ids, like a missing user id, then go in as null values rather than
    // being left out.
    val flat = FlatManager.getInstance().activeFlat

    val metricBulkEventData: MutableList<MetricData> = ArrayList()
    metricBulkEventData.add(MetricData("userId", AppController.getInstance().userProfile?.userid))
    metricBulkEventData.add(MetricData("cityId", flat?.cityId))
    metricBulkEventData.add(MetricData("societyId", flat?.societyid))
    metricBulkEventData.add(MetricData("flatId", flat?.flatId))
    metricBulkEventData.add(MetricData("campaignId", campaignId))

    val metricEventsList: MutableList<MetricData?> = ArrayList()
    // The app version is a fixed string here and is not read from the package.
    metricEventsList.add(MetricData("appVersion", "4.2.0"))
    metricEventsList.add(MetricData("deviceType", "ANDROID"))
    metricEventsList.add(MetricData("platform", "MOBILE"))
    metricEventsList.add(MetricData("network", ConnectivityUtil.getConnectionType()))
    metricEventsList.add(MetricData("osVersion", Build.VERSION.RELEASE))
    metricEventsList.add(MetricData("referenceScreen", "POST_APPROVAL_CARD"))
    metricEventsList.add(MetricData("adPlacementName", "POST_APPROVAL_CARD"))
    metricEventsList.add(MetricData("sourcePage", "NOTFICATION_APPROVAL_FLOW"))
    metricEventsList.add(MetricData("notificationType", "FULL_SCREEN"))

    // Caller entries are appended after the fixed ones, so a duplicate key such as "network"
    // appears twice in the list.
    for ((key, value) in eventMap) {
      metricEventsList.add(MetricData(key, value.toString()))
    }

    val bulkEvents: MutableList<EventsMetricsData> = ArrayList()
    bulkEvents.add(
      EventsMetricsData(
        "CAMPAIGNS",
        "counter",
        "count",
        "1",
        System.currentTimeMillis().toString(),
        metricEventsList
      )
    )
    MetricsManager.getInstance().submitEventsRequest(
      EventsMetricRequest(
        "SelrivoAdPlatform",
        metricBulkEventData, bulkEvents
      ), null
    )
  }
}
