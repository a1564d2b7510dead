/*
 * Contract for storing queued metrics locally, reading those due for sending, and tracking their
 * send attempts and retry counts by id.
 */
package com.selrivo.user.modules.metrics.engine

import com.selrivo.user.modules.metrics.entity.MetricDbEntity

interface IMetricsDbController {
    fun insertMetric(data: MetricDbEntity): Long?
    fun getPendingMetrics(limit: Int): List<MetricDbEntity>
    fun deleteByIds(ids: List<Long>)
    fun incrementRetryCount(ids: List<Long>)
    fun updateLastApiCallTime(ids: List<Long>)

    companion object {
        // A record whose retry count reaches this value is removed instead of being offered for
        // sending again.
        const val MAX_RETRY_COUNT: Long = 5
    }
}
