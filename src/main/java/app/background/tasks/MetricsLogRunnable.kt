/*
 * Defers one namespaced metric event to a background thread, handing namespace, action, event map
 * and common dimensions to MetricsManager.
 */
package app.background.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

/** Logs a metric on the background thread. */
class MetricsLogRunnable(
  private val namespace: String,
  private val action: String,
  private val map: Map<String, Any>,
  private val commonDimensions: Map<String, Any>
) : Runnable {

  override fun run() {
    MetricsManager.instance.logNamespacedEvent(namespace, action, map, commonDimensions)
  }
}
