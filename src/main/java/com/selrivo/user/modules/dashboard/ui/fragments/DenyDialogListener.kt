package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import java.util.Locale

/**
 * This class implements the [AlertDialogButtonClickListener] interface to handle
 * the interactions from an alert dialog. It is primarily responsible for handling
 * the events when positive or negative buttons of the dialog are clicked.
 *
 * @property fragment Reference to the ActivityFeedBasicFragment to manage UI interactions.
 * @property callback The fragment callback passed along with this listener.
 * @property item The data item associated with the dialog action.
 */
class DenyDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI,
    private var callback: ActivityFeedCallback
) : AlertDialogButtonClickListener {

    /**
     * Handles the event when the negative button is clicked on the dialog.
     * Dismisses the dialog.
     *
     * @param dialog The current dialog instance.
     */
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Handles the event when the positive button is clicked on the dialog.
     * It sends the deny response for the item, dismisses the dialog
     * and logs the event.
     *
     * @param dialog The current dialog instance.
     */
    override fun onPositiveClick(dialog: Dialog) {
        // The screen is switched before the response is sent. If preApproveData is null, a null
        // reply URL is passed on to the view model.
        fragment.showErrorScreen(true, null)

        // Trigger the view model function to respond to the related notification as 'denied'.
        fragment.activityFeedViewModel.respondToNotification(item.preApproveData?.replyToUrl, item.validationId, "D", "ActivityFeedFragment")

        dialog.dismiss()

        // Pick the analytics event, label and page based on the type of card/item.
        val eventParams =
            if (SelriVoConstant.CardType.DELIVERY == item.cardType || SelriVoConstant.CardType.ECOM == item.cardType) arrayOf("mg_selected_deny_delivery_from_card", "delivery_card", "mg_deliverycard")
            else if (SelriVoConstant.CardType.CAB == item.cardType) arrayOf("mg_selected_deny_cab_from_card", "cab_card", "mg_cabcard")
            else if (SelriVoConstant.CardType.DAILYHELP == item.cardType || SelriVoConstant.CardType.VISITORS == item.cardType) arrayOf(
                "mg_selected_deny_visiting_help_from_card",
                "visiting_help_card",
                "mg_visitinghelpcard"
            )
            else if (SelriVoConstant.CardType.GUEST == item.cardType) arrayOf("mg_selected_deny_guest_from_card", "guest_card", "mg_guestcard")
            else arrayOf("mg_selected_deny_other_approval", "other_card", "mg_othercard")

        // Log the event for analytics.
        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "deny"
        )
        // Indexes 0, 1 and 2 hold event, label and page. Every branch above builds a three-element
        // array, so these reads stay in range. Branches are checked in order and the first match
        // wins. DELIVERY and ECOM share one triple, as do DAILYHELP and VISITORS. Any other card
        // type uses the "other" triple.
        CommonUtility.saveAnalyticsAction(eventParams[0], eventParams[1], eventParams[2])
    }
}
