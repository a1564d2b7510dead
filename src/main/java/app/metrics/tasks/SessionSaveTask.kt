/*
 * Saves one event to the session store under the caller's event type and passes null for common
 * dimensions; nothing happens when sessionDbController is null.
 */
package app.metrics.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class SessionSaveTask(private val metricsManager: MetricsManager,
                      private val action: String,
                      private val mapData: String,
                      private val eventType: String,
                      private val namespace: String) : Runnable {
    override fun run() {
        metricsManager.sessionDbController?.saveMetricSession(action, mapData, eventType,namespace, null)
    }
}
