/*
 * Carries a fetched move-out application to the manager layer and turns it into a MoveOutResponse
 * each time data is read. The checklist, breakups and bank summary arrive already prepared. Other
 * fields come from the move-out payments block of the user data. The rules come from the user
 * data's move-in config, and the rules-agreed status and payment info come from MIMOManager.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.response.AmountBreakUp
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem
import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveOutResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.response.getMoveOutRulesFromConfig
import com.selrivo.user.modules.welvovel.events.manager.IMoveOutAppDataFetchSuccessManagerEvent

class MapConfigAndMoveOutDataEvent(
    override val userData: UserMoveInResponse,
    private val manager: MIMOManager,
    private val breakUps: ArrayList<AmountBreakUp>?,
    private val summaryBuilder: StringBuilder,
    private val checklist: ArrayList<ChecklistItem>,
    override val config: MoveInConfig
) : IMoveOutAppDataFetchSuccessManagerEvent {
    /**
     * Built anew on every read, so both manager calls repeat each time. When flat details are
     * missing the flat name still renders, with each absent part printed as "null", giving "null -
     * null, null". A missing id reaches getAgreeToRulesStatus as an empty string. totalAmount
     * comes from the move-out payments, while the move-in event takes it from its constructor.
     */
    override val data: MoveOutResponse
        get() = MoveOutResponse(
            date = userData.moveInData.moveInDate,
            // "<building> - <flat>, <society>"
            flatName = "${userData.moveInData.flatDetails?.buildingName} - ${userData.moveInData.flatDetails?.flatName}, ${userData.moveInData.flatDetails?.societyName}",
            rules = userData.moveInConfig.getMoveOutRulesFromConfig(),
            rulesChecked = manager.getAgreeToRulesStatus(userData.moveInData.id ?: ""),
            checklist = checklist,
            status = userData.moveInData.status ?: "INPROGRESS",
            paymentStatus = userData.moveInData.moveOutDetails?.payments?.paymentStatus,
            paymentBreakUp = breakUps,
            paymentDate = userData.moveInData.moveOutDetails?.payments?.date,
            isErpPayment = userData.moveInData.moveOutDetails?.payments?.isERP,
            totalAmount = userData.moveInData.moveOutDetails?.payments?.societyAmount,
            hasErp = (userData.moveInData.moveOutDetails?.payments?.paymentRequest?.url != null),
            paymentToken = userData.moveInData.moveOutDetails?.payments?.paymentRequest?.token,
            paymentUrl = userData.moveInData.moveOutDetails?.payments?.paymentRequest?.url,
            bankDetails = summaryBuilder.toString(),
            paymentDetailInfo = manager.buildPaymentResponse(
                breakUps,
                userData.moveInData.moveOutDetails?.payments,
                userData.moveInData.flatid,
                userData.moveInData.societyId
            ),
        )
}
