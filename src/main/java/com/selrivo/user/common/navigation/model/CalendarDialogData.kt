/*
 * Parcelable result with a source, a Long selectedDate and an isDismiss flag that defaults to
 * false.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CalendarDialogData @JvmOverloads constructor(
    @JvmField val source: String,
    @JvmField var selectedDate: Long,
    @JvmField var isDismiss: Boolean = false
) : NavigationResultModel(), Parcelable
