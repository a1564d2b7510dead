package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A reminder card: its message, up to three action buttons, an optional auto-dismiss time in
 * milliseconds, how often a day it may be shown and whether it wakes the screen.
 */
@Parcelize
data class Reminder(
    @SerializedName("reminder_id")
    val reminderId: String? = null,
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("actions")
    val actions: List<ReminderButtons>? = null,
    @SerializedName("auto_dismiss_time")
    val autoDismissTime: Long? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("is_urgent")
    val isUrgent: Boolean? = null
) : Parcelable
