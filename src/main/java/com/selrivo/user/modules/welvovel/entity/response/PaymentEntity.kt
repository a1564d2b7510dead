package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The payment part of an application as the server keeps it: the society amount, its breakup, the
 * details the resident entered (paymentInfo, key/value pairs) and the online payment link.
 */
@Parcelize
data class PaymentEntity(
    @SerializedName("isERP") val isERP: Boolean?,
    @SerializedName("payment_status") val paymentStatus: String?,
    @SerializedName("society_amount") val societyAmount: String?,
    @SerializedName("date") val date: Long?,
    @SerializedName("other_details") val otherDetails: List<OtherDetail>?,
    @SerializedName("payment_info") val paymentInfo: List<PaymentInfo>?,
    @SerializedName("payment_request") val paymentRequest: PaymentLink?
) : Parcelable

/**
 * One charge of the breakup: amount (value), title, description and type (e.g. REFUNDABLE).
 */
@Parcelize
data class OtherDetail(
    @SerializedName("value") val value: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("type") val type: String?
) : Parcelable

/**
 * The online payment page and the token it is opened with.
 */
@Parcelize
data class PaymentLink(
    @SerializedName("url") val url: String?,
    @SerializedName("token") val token: String?
) : Parcelable
