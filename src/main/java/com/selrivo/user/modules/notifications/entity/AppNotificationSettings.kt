package com.selrivo.user.modules.notifications.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable because either may be absent from the JSON.
 */
data class AppNotificationSettings(
    @Expose
    @SerializedName("eintercom")
    var eintercom: Int?,
    @Expose
    @SerializedName("settings")
    var settings: List<NotificationSettingsItem>?
) {
    /** False when any notification setting of the app is switched off. */
    fun isNotificationsEnabled(): Boolean = settings?.all { it.value != false } ?: true
}
