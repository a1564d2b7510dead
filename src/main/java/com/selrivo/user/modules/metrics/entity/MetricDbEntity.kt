package com.selrivo.user.modules.metrics.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An events request (as JSON) kept until the server acknowledges it. An id of 0 lets ObjectBox
 * assign one on put.
 */
@Entity
data class MetricDbEntity(
    @Id
    var id: Long = 0,
    var data: String? = null,
    var retryCount: Int = 0,
    var lastApiCallTimeStamp: Long? = null
)
