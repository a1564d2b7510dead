/*
 * Wraps a map as a "SESSION_ACTIVE" metric for the manager's session-ping subscriber to track.
 */
package com.selrivo.user.modules.metrics.manager

import com.selrivo.user.modules.notifications.entity.MetricsEvents

class SessionActiveMetricEvent(private val map: HashMap<String, String>) : IMetricSessionActiveEvent {

    override fun sendMetric(): MetricsEvents {
        return MetricsEvents("SESSION_ACTIVE", map);
    }
}
