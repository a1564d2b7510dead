/*
 * Stores one namespaced event under the KAIROS type, with its common dimensions turned into JSON
 * text, so ProcessSessionsTask can later send it to logNamespacedEvent.
 */
package app.metrics.tasks

import com.google.gson.Gson
import com.selrivo.user.modules.metrics.entity.EventType
import com.selrivo.user.modules.metrics.manager.MetricsManager

class KairosSaveTask(private val metricsManager: MetricsManager,
                     private val action: String,
                     private val mapData: String,
                     private val namespace:String,
                     private val gson: Gson,
                     private val commonDimensions: Map<*, *>) : Runnable {
    override fun run() {
        // Nothing is saved when sessionDbController is null.
        metricsManager.sessionDbController?.saveMetricSession(action, mapData, EventType.KAIROS.name,namespace, gson.toJsonTree(commonDimensions).toString())
    }

}
