/*
 * Wraps the session-start reply: a status string, a message and the session settings.
 */
package com.selrivo.user.modules.metrics.entity

import com.google.gson.annotations.SerializedName

data class SessionInitializeResponse(
    @SerializedName("es")
    val es:String,
    @SerializedName("message")
    val message :String,
    @SerializedName("data")
    val data: SessionInitialiazeData
)
