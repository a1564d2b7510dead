/*
 * Stores one metric event as an ObjectBox row; every payload part is a nullable string mapped to a
 * JSON key through Gson.
 */
package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id defaults to 0, so ObjectBox assigns a new id when the row is first put.
 */
@Entity
data class MetricSessionEntity(
    @Id
    var id: Long = 0,
    @SerializedName("action")
    val action:String?=null,
    @SerializedName("map")
    val mapData:String?=null,
    @SerializedName("eventType")
    val eventType:String?=null,
    @SerializedName("namesSpace")
    val namesSpace:String?=null,
    @SerializedName("commonDimensions")
    val commonDimensions:String?=null,
)
