/*
 * A Parcelable navigation result holding a time range, optional pre-approval data and a gathering
 * id, without any activity.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable

import com.selrivo.user.modules.dorrivan.entity.PreApproveData

import kotlin.jvm.JvmOverloads

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Java gets a no-argument constructor; startTime and
 * preApproveData stay mutable.
 */
@Parcelize
data class FrequentDateChangeModel @JvmOverloads constructor(
    @JvmField var startTime: Long = 0L,
    @JvmField val endTime: Long = 0L,
    var preApproveData: PreApproveData? = null,
    @JvmField val gatheringId: String? = null
) : NavigationResultModel(), Parcelable
