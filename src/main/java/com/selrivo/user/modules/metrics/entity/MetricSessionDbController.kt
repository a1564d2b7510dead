package com.selrivo.user.modules.metrics.entity

import com.selrivo.user.common.database.IDatabase
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * Keeps the events that waited for a metric session; they are read and cleared once the session
 * starts. Does nothing until onStart gets a BoxStore.
 */
class MetricSessionDbController : IDatabase {

    private var box: Box<MetricSessionEntity>? = null

    override fun onStart(boxStore: BoxStore?) {
        box = boxStore?.boxFor(MetricSessionEntity::class.java)
    }

    fun saveMetricSession(action: String, mapData: String, eventType: String, namespace: String?, commonDimensions: String?) {
        box?.put(MetricSessionEntity(0, action, mapData, eventType, namespace, commonDimensions))
    }

    val currentSessionData: List<MetricSessionEntity>?
        get() = box?.all

    fun clearMetricSession() {
        box?.removeAll()
    }

    companion object {
        private val instance = MetricSessionDbController()

        @JvmStatic
        fun getInstance(): MetricSessionDbController = instance
    }
}
