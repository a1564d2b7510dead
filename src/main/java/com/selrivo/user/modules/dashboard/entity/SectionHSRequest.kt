/*
 * Gson request body naming a flat, user, society and widget type, each property mapped to its
 * snake_case JSON key.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only societyId may be null, and Gson by default leaves a null field out of the JSON.
 */
data class SectionHSRequest(
        @SerializedName("flat_id")
        @Expose
        val flatId: String,
        @SerializedName("user_id")
        @Expose
        val userId: String,
        @SerializedName("society_id")
        @Expose
        val societyId: String?,
        @SerializedName("widget_type")
        @Expose
        val widgetType: String
)
