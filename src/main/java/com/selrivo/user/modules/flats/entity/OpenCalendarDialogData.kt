/*
 * Carries a tag, a date and an optional lower date bound as a Parcelable.
 */
package com.selrivo.user.modules.flats.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpenCalendarDialogData(val tag: String, val date: Long, val minDate: Long? = null) : Parcelable
