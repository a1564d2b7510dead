package com.selrivo.user.common.navigation.model

import android.os.Parcel
import android.os.Parcelable

import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek

import kotlin.jvm.JvmOverloads

import kotlinx.android.parcel.Parcelize

/**
 * Result of a day selection
 * @param daysSelected user selected days for frequent
 * @param weekSelected user selected week day for monthly frequency
 * @param isDismiss for check user dismiss case
 */
@Parcelize
data class DaySelectedData @JvmOverloads constructor(
    @JvmField var daysSelected: List<DayWeek>?=null,
    @JvmField var weekSelected: DayWeek?=null,
    @JvmField var isDismiss:Boolean = false
): NavigationResultModel(),Parcelable
