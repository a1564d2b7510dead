/*
 * Parcelable result that holds start and end times, an invite source, a DayWeek, pre-approval data
 * and a gathering id.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnceDateChangeModel @JvmOverloads constructor(
    @JvmField var startTime: Long,
    @JvmField val endTime: Long,
    @JvmField var inviteSource: String?,
    @JvmField val dayWeek: DayWeek?,
    val preApproveData: PreApproveData?,
    var gatheringId: String?
) : NavigationResultModel(), Parcelable
