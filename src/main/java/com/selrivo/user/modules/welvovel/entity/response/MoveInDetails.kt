package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What a move-in application holds: the household, the uploaded documents and the payment.
 */
@Parcelize
data class MoveInDetails(
    @SerializedName("household") val household: HouseHoldEntity?,
    @SerializedName("documents") val documents: DocumentEntity?,
    @SerializedName("payments") val payments: PaymentEntity?
) : Parcelable
