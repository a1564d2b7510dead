/*
 * Decides what happens when a visitor card in the dashboard feed is tapped. Most outcomes are a
 * navigation model posted to the shared NavigationViewModel's LiveData, carrying the caller's
 * source, activity and card data; one user type instead starts GuestInviteActivity directly. The
 * choice depends on, in order, whether the card is a multiple-card group, whether it is a PARCEL
 * card, or whether it is one of the pre-approval card types. Any other card type, a null card or a
 * card with popups disabled produces no action.
 */
package com.selrivo.user.modules.dashboard.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.FrequentEntryLogModel
import com.selrivo.user.common.navigation.model.MultipleVisitorModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.ParcelDialogModel
import com.selrivo.user.common.navigation.model.PreApprovalExpiredModel
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity
import com.selrivo.user.utilities.CommonUtility

object VisitorSectionClickUtil {
    fun handleVisitorClick(
        context: FragmentActivity,
        ui: ActivityFeedUI?,
        navigationViewModel: NavigationViewModel,
        source: String
    ) {

        if (ui == null) return
        // Cards whose popupDisable is the string "1" ignore taps entirely.
        if (ui.popupDisable == "1") return

        val preApprovalData = ui.preApproveData?.let { ui.preApproveData }

        // Grouped cards are checked first, so a grouped PARCEL card still opens the
        // multiple-visitor view.
        if (ui.isMultipleCards) {
            // Grouped cards need pre-approval data; without it the tap does nothing and nothing is
            // posted.
            preApprovalData?: return
            val b = Bundle()
            b.putString("table_id", ui.tableId)
            b.putString("card_id", ui.cardId)
            // Becomes true if any one of the card's buttons has the APPROVE action type. An empty
            // button list leaves it false.
            var actionButtonIsVisible = false
            val buttons = ui.buttons
            for (button in buttons) {
                if (SelriVoConstant.ActionType.APPROVE == button.type) {
                    actionButtonIsVisible = true
                }
            }
            // The validation id, reply URL and action flag are put into the bundle only when an
            // approve button exists. Otherwise the bundle carries just the table and card ids.
            if (actionButtonIsVisible) {
                b.putString("validation_id", ui.validationId)
                b.putString(
                    "preapprove_data", preApprovalData.replyToUrl
                )
                b.putBoolean("action_button", actionButtonIsVisible)
            }
            // postValue hands the model to observers on the main thread, so this call works from
            // any thread. If several values are posted before dispatch, only the last one reaches
            // observers.
            navigationViewModel.navigationLiveData.postValue(
                MultipleVisitorModel(
                    source,
                    context,
                    b
                )
            )
        } else if (SelriVoConstant.CardType.PARCEL == ui.cardType) {
            // The status match ignores case, so "Arrived" or "expired" also count. Any of these
            // four statuses opens the expired or pre-approval view by card id and needs no
            // pre-approval data.
            if ("PREAPPROVED".equals(
                    ui.statusText,
                    ignoreCase = true
                ) || "ARRIVED".equals(
                    ui.statusText,
                    ignoreCase = true
                ) || "CANCELLED".equals(ui.statusText, ignoreCase = true)
                || "EXPIRED".equals(ui.statusText, ignoreCase = true)
            ) {
                navigationViewModel.navigationLiveData.postValue(
                    PreApprovalExpiredModel(
                        source,
                        context,
                        ui.cardId
                    )
                )
            } else {
                // For any other PARCEL status, a missing preApproveData ends the tap silently.
                ui.preApproveData ?: return
                // The branch is chosen by comparing usertypeid as a string against fixed codes. A
                // usertypeid that matches none of them and falls through every branch posts
                // nothing.
                if ("1022" == preApprovalData?.usertypeid) {
                    navigationViewModel.navigationLiveData.postValue(
                        DorriVanCabModel(
                            source,
                            context,
                            preApprovalData
                        )
                    )
                } else if ("1008" == preApprovalData?.usertypeid) {
                    // For this user type, a non-null parcelId opens the parcel dialog; a null one
                    // falls back to the delivery view.
                    if (preApprovalData.parcelId != null) {
                        navigationViewModel.navigationLiveData.postValue(
                            ParcelDialogModel(
                                source,
                                context,
                                preApprovalData
                            )
                        )
                    } else {
                        navigationViewModel.navigationLiveData.postValue(
                            DeliveryModel(
                                source,
                                context,
                                preApprovalData
                            )
                        )
                    }
                } else if ("1213" == (preApprovalData?.usertypeid ?: null)) {
                    val intent = GuestInviteActivity.createIntent(
                        context,
                        3,
                        0,
                        0,
                        preApprovalData
                    )
                    // This branch does not use the LiveData. The result returns to the hosting
                    // activity's onActivityResult under request code 1212.
                    context.startActivityForResult(intent, 1212)
                } else if (SelriVoConstant.CardType.VISITORS == ui.cardType) {
                    navigationViewModel.navigationLiveData.postValue(
                        VisitingHelpApprovalModel(
                            source,
                            context,
                            preApprovalData
                        )
                    )
                }
            }
        } else if (SelriVoConstant.CardType.DELIVERY == ui.cardType || SelriVoConstant.CardType.ECOM == ui.cardType
            || SelriVoConstant.CardType.GUEST == ui.cardType || SelriVoConstant.CardType.CAB == ui.cardType
            || SelriVoConstant.CardType.VISITORS == ui.cardType || SelriVoConstant.CardType.MOVEOUT == ui.cardType
            || SelriVoConstant.CardType.MOVEIN == ui.cardType
        ) {
            // A recurring pre-approval ("R") whose entry is not itself a recurring transaction
            // opens the frequent-entry log for that invite. Only GUEST cards also pass a
            // share-invite model; other card types pass null.
            if ("R" == ui.preApproveType && !ui.recurringTxn) {
                navigationViewModel.navigationLiveData.postValue(
                    FrequentEntryLogModel(
                        source,
                        context,
                        ui.preApproveData.inviteId,
                        ui.preApproveData.gmid,
                        if (SelriVoConstant.CardType.GUEST == ui.cardType) CommonUtility.toShareInviteModel(ui) else null
                    )
                )
            } else {
                // One-time pre-approvals and recurring transactions both land here and open the
                // view by card id.
                navigationViewModel.navigationLiveData.postValue(
                    PreApprovalExpiredModel(
                        source,
                        context,
                        ui.cardId
                    )
                )
            }
        }
    }
}
