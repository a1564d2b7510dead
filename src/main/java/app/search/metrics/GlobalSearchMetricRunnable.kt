/*
 * Holds one global-search metric request and hands it to the MetricsManager engine's searchMetrics
 * when the runnable runs, on whichever thread executes it.
 */
package app.search.metrics

import com.selrivo.user.modules.metrics.entity.MetricRequestForGlobalSearch
import com.selrivo.user.modules.metrics.manager.MetricsManager

class GlobalSearchMetricRunnable(metricRequest: MetricRequestForGlobalSearch) :
        Runnable {
    private val mMetricRequest: MetricRequestForGlobalSearch = metricRequest
    override fun run() {
        MetricsManager.instance.metricsEngine.searchMetrics(mMetricRequest)
    }
}
