/*
 * Wraps a response that Gson fills from JSON: the message, the status code and the widgets list.
 * Each field defaults to null when its key is missing.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetData(
    @Expose
    @SerializedName("es")
    var es: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("status_code")
    var statusCode: Int? = null,

    @Expose
    @SerializedName("widgets")
    var data: List<HomeScreenWidget>? = null
)
