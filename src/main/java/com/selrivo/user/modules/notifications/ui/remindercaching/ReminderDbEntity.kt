/*
 * Reminder row stored by ObjectBox, with Gson names matching the property names so the same class
 * maps to JSON. Only id and count can be reassigned.
 */
package com.selrivo.user.modules.notifications.ui.remindercaching

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ReminderDbEntity(
    @Id
    var id: Long?,
    @SerializedName("flatId") val flatId: String? = null,
    @SerializedName("placementId") val placementId: String? = null,
    @SerializedName("expiry") val expiry: Long? = null,
    @SerializedName("dailyLimit") val dailyLimit: Int? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("reminderData") val reminderData: String? = null
)
