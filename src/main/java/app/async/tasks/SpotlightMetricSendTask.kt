/*
 * Runnable that hands one prebuilt MetricRequest straight to the MetricsManager singleton's
 * metricsEngine for capture.
 */
package app.async.tasks

import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.manager.MetricsManager

class SpotlightMetricSendTask(private val request: MetricRequest) : Runnable {
    override fun run() {
        MetricsManager.getInstance().metricsEngine.captureMetric(request)
    }
}
