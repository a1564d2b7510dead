/*
 * Stores metric records in an ObjectBox box obtained in onStart and tracks their sending. Pending
 * records are read with a 30-second cooldown after the last API call. Sending stamps that time,
 * and each failure raises the retry count until MAX_RETRY_COUNT deletes the record.
 */
package com.selrivo.user.modules.metrics.engine

import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.modules.metrics.entity.MetricDbEntity
import com.selrivo.user.modules.metrics.entity.MetricDbEntity_
import com.selrivo.user.utilities.logging.Log
import io.objectbox.Box
import io.objectbox.BoxStore

class MetricsDbController : IDatabase, IMetricsDbController {

    /**
     * Stays null until onStart receives a BoxStore; before that, reads return an empty list or
     * null and writes do nothing.
     */
    private var box: Box<MetricDbEntity>? = null
    override fun onStart(boxStore: BoxStore?) {
        Log.d("MetricsDbController", "onStart")

        box = boxStore?.boxFor(MetricDbEntity::class.java)

    }

    override fun insertMetric(data: MetricDbEntity): Long? {
        return box?.put(data)
    }

    /**
     * Records at or over the retry limit are purged first; the rest are loaded in full and
     * filtered in memory, and a limit of zero or less returns them all.
     */
    override fun getPendingMetrics(limit: Int): List<MetricDbEntity> {

        // 1️⃣ Remove metrics selected by their retry count
        box?.query()?.greaterOrEqual(MetricDbEntity_.retryCount, IMetricsDbController.MAX_RETRY_COUNT)
            ?.build()
            ?.remove()

        // 2️⃣ Fetch pending metrics never sent or with lastApiTimestamp older than 30 seconds
        return box?.query()?.build()?.find()?.filter {
            val lastApiTimestamp = it.lastApiCallTimeStamp
            // For example, a record last called at 100000 ms is skipped until the clock passes
            // 130000 ms.
            lastApiTimestamp == null || (System.currentTimeMillis() - lastApiTimestamp > 30000)
        }?.let { if (limit > 0) it.take(limit) else it } ?: listOf()
    }

    override fun deleteByIds(ids: List<Long>) {
        box?.removeByIds(ids)
    }
    /** Increment retry count for given IDs */
    override fun incrementRetryCount(ids: List<Long>) {
        // Clearing the timestamp makes a retried record eligible at once; a record going from 4 to
        // 5 retries is deleted instead of saved.
        val updatedItems = box?.query()
            ?.`in`(MetricDbEntity_.__ID_PROPERTY, ids.toLongArray())
            ?.build()
            ?.find()
            ?.map { it.copy(retryCount = it.retryCount + 1, lastApiCallTimeStamp = null,) }

        val deleteIds = updatedItems?.filter { it.retryCount >= IMetricsDbController.MAX_RETRY_COUNT }?.map { it.id }
        val remainingItems = updatedItems?.filter { it.retryCount < IMetricsDbController.MAX_RETRY_COUNT }

        if (deleteIds?.isNotEmpty() == true) {
            deleteByIds(deleteIds)
        }
        if (remainingItems?.isNotEmpty() == true) {
            box?.put(remainingItems)
        }
    }

    /**
     * Stamping the current time keeps these records out of getPendingMetrics for the next 30
     * seconds.
     */
    override fun updateLastApiCallTime(ids: List<Long>) {
        val updatedItems = box?.query()
            ?.`in`(MetricDbEntity_.__ID_PROPERTY, ids.toLongArray())
            ?.build()
            ?.find()
            ?.map { it.copy(lastApiCallTimeStamp = System.currentTimeMillis()) }

        if (updatedItems?.isNotEmpty() == true) {
            box?.put(updatedItems)
        }
    }

    companion object {
        @JvmField
        val instance = MetricsDbController()
    }
}
