/*
 * Payment payload that Gson turns into JSON with snake_case keys, except isERP.
 */
package com.selrivo.user.modules.welvovel.entity.request

import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.welvovel.entity.response.PaymentInfo

/**
 * Not Parcelable, unlike FlatDetails; the amount travels as a String and the date as a Long.
 */
data class PaymentRequest(
    @SerializedName("amount") val amount: String,
    @SerializedName("isERP") val isErp: Boolean,
    @SerializedName("move_in_id") val moveInId: String,
    @SerializedName("payment_info") val paymentInfo: List<PaymentInfo>,
    @SerializedName("date") val date: Long,
    @SerializedName("payment_status") val paymentStatus: String
)
