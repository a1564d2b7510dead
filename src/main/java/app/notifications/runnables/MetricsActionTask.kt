/*
 * Sends the selected keys as a metric for the given flow, always passing true as the third
 * argument.
 */
package app.notifications.runnables

import com.selrivo.user.modules.metrics.manager.MetricsManager

class MetricsActionTask(private val flow: String, private val selectedKeys: Map<String, Any>) :
  Runnable {
  override fun run() {
    MetricsManager.getInstance().sendMetric(flow, selectedKeys, true)
  }
}
