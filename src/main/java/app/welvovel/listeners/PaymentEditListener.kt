/*
 * Switches the payment screen into edit mode. It records a metrics event whose shape depends on
 * the activity type: the move-in "sign up" map for "MOVEIN" and the move-out map for any other
 * type. It then sends two actions to the view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class PaymentEditListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.type == "MOVEIN") {
            val userTypeLabel: String? =
                activity.userType?.let { KotlinUtils.getUserTypeLabel(it) }
            activity.savePropertyForMetrics(
                "sign up", CommonUtility.buildOccupancyMap(
                    "edit payment details",
                    "moving in",
                    userTypeLabel,
                    "move in application", KotlinUtils.getStatusLabel(
                        activity.status
                    )
                )
            )
        } else {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "edit payment details",
                    "move out application",
                    KotlinUtils.getStatusLabel(activity.status)
                )
            )
        }
        // The two actions go in this order: ChangeLocalEditable first, then SetEditableAndHasValue
        // with true and false.
        activity.viewModel.handleAction(PaymentAction.ChangeLocalEditable)
        activity.viewModel.handleAction(PaymentAction.SetEditableAndHasValue(true, false))
    }
}
