package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The payment of an application as the payment screen shows and edits it. amount is the society
 * amount; mode, bank, branch, referenceNumber, desc and attachments are what the resident entered;
 * paymentEntity is the server's payment it was built from. date is in seconds.
 */
@Parcelize
data class PaymentResponse(
    val isErp: Boolean?,
    val paymentStatus: String?,
    val amount: String?,
    val amountBreakUp: List<AmountBreakUp>?,
    val date: Long?,
    val mode: String?,
    val bank: String?,
    val branch: String?,
    val referenceNumber: String?,
    val desc: String?,
    val attachments: ArrayList<DocumentUpload>?,
    val paymentEntity: PaymentEntity?
) : Parcelable
