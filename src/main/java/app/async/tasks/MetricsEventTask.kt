/*
 * Runnable that logs one namespaced event through the MetricsManager singleton, passing the
 * namespace, action, event map and common dimensions unchanged.
 */
package app.async.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class MetricsEventTask(
    private val namespace: String,
    private val action: String,
    private val eventMap: Map<String, Any>,
    private val commonDimensions: Map<String, Any>
) : Runnable {
    override fun run() {
        val manager = MetricsManager.getInstance()
        manager.logNamespacedEvent(namespace, action, eventMap, commonDimensions)
    }
}
