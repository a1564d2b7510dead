/*
 * Wraps a list of insurance reminders and an expiry value on top of BaseResponseModel, as a
 * Parcelable.
 */
package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null when the JSON omits them.
 */
@Parcelize
data class InsuranceReminderResponse (
    @SerializedName("reminders")
    val reminders: List<Reminder> ?= null,
    @SerializedName("expiry")
    val expiryTime: Long ?= null
) : BaseResponseModel(), Parcelable
