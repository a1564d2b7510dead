package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One line of the move-out checklist and whether the resident ticked it.
 */
@Parcelize
data class ChecklistItem(
    @SerializedName("value") val text: String,
    @SerializedName("is_checked") val checked: Boolean
) : Parcelable
