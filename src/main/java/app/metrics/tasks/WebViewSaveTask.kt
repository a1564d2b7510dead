/*
 * Saves a web view payload to the session store under the WEB_VIEW type, sending a null action as
 * an empty string, so it can be replayed later.
 */
package app.metrics.tasks

import com.selrivo.user.modules.metrics.entity.EventType
import com.selrivo.user.modules.metrics.manager.MetricsManager

class WebViewSaveTask(private val metricsManager: MetricsManager, private val action: String?,
                      private val mapData: String, private val namespace: String) : Runnable {
    override fun run() {
        metricsManager.sessionDbController?.saveMetricSession(action ?: "", mapData, EventType.WEB_VIEW.name, namespace, null)
    }
}
