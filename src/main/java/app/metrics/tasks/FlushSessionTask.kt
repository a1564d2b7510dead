/*
 * Hands the stored metric sessions to the business executor for replay, then clears the store.
 */
package app.metrics.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class FlushSessionTask(private val metricsManager: MetricsManager) : Runnable {
    override fun run() {
        val metricSessions = metricsManager.sessionDbController?.currentSessionData
        metricsManager.businessExecutor
                .execute(ProcessSessionsTask(metricSessions, metricsManager))
        // The store is cleared only after it has been read, so pending rows reach processing
        // first.
        metricsManager.sessionDbController?.clearMetricSession()
    }
}
