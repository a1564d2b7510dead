package com.selrivo.user.modules.metrics.manager

import com.selrivo.user.modules.notifications.entity.MetricsEvents

/**
 * Event bus event carrying the periodic session-active ping.
 */
interface IMetricSessionActiveEvent {
    fun sendMetric(): MetricsEvents
}
