/*
 * When run, sends one metric with the stored action and map through MetricsManager, passing true
 * as the third argument.
 */
package app.adview.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class ActionMapRunnable(
    private val action: String,
    private val map: Map<String, Any>
) : Runnable {
    override fun run() {
        MetricsManager.getInstance().sendMetric(action, map, true)
    }
}
