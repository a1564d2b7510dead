/*
 * Carries a fetched move-in application to the manager layer and merges its parts into one
 * MoveInResponse whenever data is read. Households, documents, amount breakups, the society amount
 * and the bank summary text arrive already prepared. The getter only combines them with fields
 * from the user's move-in data and its payments block. The payment detail info is obtained by
 * calling back into the MIMOManager.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.response.AmountBreakUp
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.Household
import com.selrivo.user.modules.welvovel.entity.response.HouseholdResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveInResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchSuccessManagerEvent

/**
 * Only userData and config are exposed directly, and the other constructor values are reached only
 * through data. The StringBuilder is held by reference, so anything appended later shows up in
 * bankDetails.
 */
class MapConfigAndMoveInDataEvent(
    override val userData: UserMoveInResponse,
    private val households: ArrayList<Household>?,
    private val documents: ArrayList<Document>?,
    private val householdResponse: HouseholdResponse?,
    private val breakUps: ArrayList<AmountBreakUp>?,
    private val summaryBuilder: StringBuilder,
    private val manager: MIMOManager,
    private val isDateChangeEnabled: Boolean,
    private val societyAmount: String?,
    override val config: MoveInConfig
) : IMoveInApplicationFetchSuccessManagerEvent {
    /**
     * Built anew on every read, so buildPaymentResponse runs again each time. Null household or
     * document lists become empty lists, while a null breakUps stays null. hasErp is true exactly
     * when the payment request has a url: with no payments block, hasErp is false and paymentUrl
     * is null.
     */
    override val data: MoveInResponse
        get() = MoveInResponse(
            date = userData.moveInData.moveInDate,
            isDateChangeEnabled = isDateChangeEnabled,
            // A missing status is treated as an application still in progress
            status = userData.moveInData.status ?: "INPROGRESS",
            rejectReason = userData.moveInData.rejectReason,
            documents = this.documents ?: emptyList(),
            householdMembers = this.households ?: emptyList(),
            totalAmount = this.societyAmount,
            paymentStatus = userData.moveInData.moveInDetails?.payments?.paymentStatus,
            paymentBreakUp = breakUps,
            paymentDate = userData.moveInData.moveInDetails?.payments?.date,
            isErpPayment = userData.moveInData.moveInDetails?.payments?.isERP,
            hasErp = (userData.moveInData.moveInDetails?.payments?.paymentRequest?.url != null),
            bankDetails = summaryBuilder.toString(),
            paymentDetailInfo = manager.buildPaymentResponse(
                breakUps,
                userData.moveInData.moveInDetails?.payments,
                userData.moveInData.flatid,
                userData.moveInData.societyId
            ),
            householdResponse = this.householdResponse,
            paymentUrl = userData.moveInData.moveInDetails?.payments?.paymentRequest?.url,
            paymentToken = userData.moveInData.moveInDetails?.payments?.paymentRequest?.token,
        )
}
