/*
 * Holds one metric request and passes it to the metrics engine's captureMetric only when the
 * runnable runs, on whichever thread executes it.
 */
package app.search.metrics

import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.manager.MetricsManager

class MetricRequestRunnable(metricRequest: MetricRequest) : Runnable {
    private val mMetricRequest: MetricRequest = metricRequest
    override fun run() {
        MetricsManager.instance.metricsEngine.captureMetric(mMetricRequest)
    }
}
