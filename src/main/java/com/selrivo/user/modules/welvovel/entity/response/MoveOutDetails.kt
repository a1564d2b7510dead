package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What a move-out application holds: the dues and the checklist as submitted.
 */
@Parcelize
data class MoveOutDetails(
    @SerializedName("payments") val payments: PaymentEntity?,
    @SerializedName("check_list_info") val checkListInfo: CheckListInfo?
) : Parcelable

@Parcelize
data class CheckListInfo(
    @SerializedName("check_list") val checklist: List<ChecklistItem>?
) : Parcelable
