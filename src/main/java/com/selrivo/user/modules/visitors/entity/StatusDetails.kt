/*
 * Gson-mapped pair of status text and color, read from the matching JSON keys.
 */
package com.selrivo.user.modules.visitors.entity

import com.google.gson.annotations.SerializedName

data class StatusDetails(
    @SerializedName("statusText") val statusText: String,
    @SerializedName("statusColor") val statusColor: String
)
