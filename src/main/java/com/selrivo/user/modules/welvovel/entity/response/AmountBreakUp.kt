package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One charge as shown to the resident: amount text, name, description and type (e.g. REFUNDABLE).
 */
@Parcelize
data class AmountBreakUp(
    val amount: String,
    val name: String,
    val desc: String,
    val type: String
) : Parcelable
