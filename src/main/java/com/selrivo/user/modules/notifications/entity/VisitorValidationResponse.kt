/*
 * Gson reply model with three nullable strings; each carries @Expose, so Gson set to require that
 * annotation still maps them.
 */
package com.selrivo.user.modules.notifications.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VisitorValidationResponse(
        @SerializedName("es")
        @Expose
        val es: String?,
        @SerializedName("message")
        @Expose
        val message: String?,
    @SerializedName("seekinvite_message")
    @Expose
    val seekinvite_message: String?
)
