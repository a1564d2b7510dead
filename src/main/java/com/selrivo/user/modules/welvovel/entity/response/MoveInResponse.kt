package com.selrivo.user.modules.welvovel.entity.response

/**
 * A move-in application as its screen shows it. date and paymentDate are in seconds.
 */
data class MoveInResponse(
    val date: Long,
    val isDateChangeEnabled: Boolean,
    val status: String,
    val rejectReason: RejectReason?,
    val documents: List<Document>,
    val householdMembers: List<Household>,
    val totalAmount: String?,
    val paymentStatus: String?,
    val paymentBreakUp: List<AmountBreakUp>?,
    val paymentDate: Long?,
    val isErpPayment: Boolean?,
    val hasErp: Boolean?,
    val bankDetails: String,
    val paymentDetailInfo: PaymentResponse,
    val householdResponse: HouseholdResponse?,
    val paymentUrl: String?,
    val paymentToken: String?
)
