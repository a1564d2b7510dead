/*
 * When run, hands the stored string to MetricsManager.processMetricsPayload.
 */
package app.adview.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class MetricsDataRunnable(private val data: String) : Runnable {
    override fun run() {
        MetricsManager.getInstance().processMetricsPayload(data)
    }
}
