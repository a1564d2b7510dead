/*
 * Replays stored metric sessions: each row's JSON is parsed back into maps and routed by event
 * type to web view payload processing, namespaced logging or plain event tracking.
 */
package app.metrics.tasks

import com.google.gson.Gson
import com.selrivo.user.modules.metrics.entity.EventType
import com.selrivo.user.modules.metrics.entity.MetricSessionEntity
import com.selrivo.user.modules.metrics.manager.MetricsManager

class ProcessSessionsTask(private val sessions: List<MetricSessionEntity>?, private val metricsManager: MetricsManager) : Runnable {

    override fun run() {
        if (sessions.isNullOrEmpty()) {
            return
        }

        for (session in sessions) {
            // A row missing its action, map data or event type is skipped, and the loop goes on to
            // the next row.
            if (session.action.isNullOrEmpty() || session.mapData.isNullOrEmpty() || session.eventType.isNullOrEmpty()) {
                continue
            }
            // Gson fills an untyped HashMap, so JSON numbers come back as Double; for example, a
            // stored 3 becomes 3.0.
            val map: HashMap<String, Any> = Gson().fromJson(session.mapData,
                    HashMap<String, Any>().javaClass) // Deserialize map data to HashMap
            var dimensionMap: MutableMap<String, Any> = HashMap()
            if (!session.commonDimensions.isNullOrEmpty()) {
                dimensionMap = Gson().fromJson(session.commonDimensions, map.javaClass)
            }

            if (session.eventType.equals(EventType.WEB_VIEW.name)) {
                metricsManager.processMetricsPayload(session.mapData)
            } else if (!session.namesSpace.isNullOrEmpty() && session.eventType.equals(EventType.KAIROS.name)) {
                metricsManager.logNamespacedEvent(session.namesSpace, session.action, map, dimensionMap)
            } else {
                metricsManager.trackEvent(session.action, map, true)
            }
        }
    }
}
