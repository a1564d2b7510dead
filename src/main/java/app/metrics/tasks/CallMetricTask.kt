/*
 * Records one call metric on a background thread: run gathers five call dimensions, then sends
 * them with the user id and the active flat's society and flat ids to the metrics engine.
 */
package app.metrics.tasks

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.manager.MetricsManager

class CallMetricTask(private val callId: String?, private val status: String?, private val callerId: String?, private val receiverId: String?,
                     private val callDuration: String?, private val metricsManager: MetricsManager,
                     private val metricName: String?) : Runnable {
    override fun run() {
        val tempObj = FlatManager.getInstance().activeFlat

        val dimensions = ArrayList<MetricData>()
        dimensions.add(MetricData("call_id", callId))
        dimensions.add(MetricData("status", status))
        dimensions.add(MetricData("caller_id", callerId))
        dimensions.add(MetricData("receiver_id", receiverId))
        dimensions.add(MetricData("call_duration", callDuration))

        // Nothing is captured unless both an active flat and a user profile exist, so a call that
        // ends while either is missing is dropped without error.
        if (tempObj != null && metricsManager.userProfile != null) {
            val metricRequest = MetricRequest(metricName, metricsManager.userProfile?.getUserid(),
                    tempObj.getSocietyid(), tempObj.getFlatId(), dimensions)
            metricsManager.metricsEngine.captureMetric(metricRequest)
        }
    }

}
