package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import java.util.Date

class MoveOutSubmitClickListener(private val activity: MoveOutApplicationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Tracking runs before any check, so the event fires even when the submit is rejected
        // below.
        activity.viewModel.viewState.value?.data?.status?.let {
            activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap("submit application", "move out application", KotlinUtils.getStatusLabel(it)))
        }
        // Without view-state data, nothing is submitted and no snackbar is shown.
        val moveOutResponse = activity.viewModel.viewState.value?.data ?: return
        // Final submit needs accepted rules, a move-out date not in the past and a payment state that allows it
        if (moveOutResponse.rulesChecked == true && ((Date(moveOutResponse.date * 1000L).after(
                Date()) || (Date(moveOutResponse.date * 1000L).toDisplayDate() == Date().toDisplayDate())) && ((moveOutResponse.totalAmount != null && moveOutResponse.totalAmount != "0" && moveOutResponse.totalAmount.contains(
                "-") && moveOutResponse.paymentStatus == "SUCCESSFULL") || (moveOutResponse.isErpPayment == false && moveOutResponse.paymentStatus == "PENDING") || (
                        moveOutResponse.totalAmount == null || moveOutResponse.totalAmount == "0" || !moveOutResponse.totalAmount.contains(
                    "-"))))) {
            activity.viewModel.handleAction(MoveOutAction.FinalSubmit)
        } else {
            // Messages follow the order of the submit condition, so only the first failing rule is
            // reported.
            if (moveOutResponse.rulesChecked != true) {
                activity.showSnackbar("Agree to Move-out rules")
            } else {
                // date is in seconds, so it is multiplied to milliseconds for Date; e.g. 86400
                // becomes 86,400,000. A date after now, or with the same display date as now, passes.
                if (!Date(moveOutResponse.date * 1000L).after(Date()) && Date(moveOutResponse.date * 1000L).toDisplayDate() != Date().toDisplayDate()) {
                    activity.showSnackbar("Choose a valid date!")
                } else {
                    // Rules and date pass here, so the payment part of the condition failed.
                    activity.showSnackbar("Please make the payment or add payment details")
                }
            }
        }
    }
}
