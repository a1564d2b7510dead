package com.selrivo.user.modules.welvovel.entity.response

/**
 * A move-out application as its screen shows it. date and paymentDate are in seconds.
 */
data class MoveOutResponse(
    val date: Long,
    val flatName: String,
    val rules: ArrayList<String>,
    val rulesChecked: Boolean,
    val checklist: ArrayList<ChecklistItem>,
    val status: String,
    val paymentStatus: String?,
    val paymentBreakUp: List<AmountBreakUp>?,
    val paymentDate: Long?,
    val isErpPayment: Boolean?,
    val totalAmount: String?,
    val hasErp: Boolean?,
    val paymentToken: String?,
    val paymentUrl: String?,
    val bankDetails: String,
    val paymentDetailInfo: PaymentResponse
)
