/*
 * Handles a new selection in the payment-mode radio group. The checked id is compared with the
 * online, cheque and cash buttons in that order. On a match, a metrics event is recorded and
 * PaymentAction.SetMode is sent with "ONLINE", "CHEQUE" or "CASH". The metrics payload depends on
 * activity.type: "MOVEIN" builds an occupancy map under the "sign up" event, and any other type
 * builds a move-out map under "move out delete". Any other id does nothing at all, including the
 * -1 that RadioGroup reports when its selection is cleared.
 */
package app.welvovel.listeners

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class PaymentModeCheckListener(private val activity: PaymentActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // The buttons are looked up on every callback, and the id of the newly checked button is
        // compared with theirs. For example, checking cheque fails this test and matches the next
        // one.
        if (i == activity.findViewById<AppCompatRadioButton>(R.id.radioButtonOnline).id) {
            // The type is compared exactly with "MOVEIN", so any other value, including null,
            // falls through to the move-out branch.
            if(activity.type == "MOVEIN") {
                // The user type label is passed as null when the activity has no user type, so the
                // map is still built.
                val propertyMap: Map<String, Any?> = CommonUtility.buildOccupancyMap(
                    "online",
                    "moving in",
                    if (activity.userType == null) null else KotlinUtils.getUserTypeLabel(
                        activity.userType!!),
                    "move in application",
                    KotlinUtils.getStatusLabel(activity.status)
                )
                activity.savePropertyForMetrics("sign up", propertyMap)
            } else {
                // The move-out map carries only the mode, the screen name and the status label.
                val propertyMap: Map<String?, Any?> = CommonUtility.buildMoveOutMap(
                    "online",
                    "move out application",
                    KotlinUtils.getStatusLabel(
                        activity.status
                    )
                )
                activity.savePropertyForMetrics("move out delete", propertyMap)
            }
            // The metrics event is always saved before the mode reaches the view model.
            activity.viewModel.handleAction(PaymentAction.SetMode("ONLINE"))
        } else
            if (i == activity.findViewById<AppCompatRadioButton>(R.id.radioButtonCheque).id) {
                // Same branching as the online case, with "cheque" as the mode label.
                if(activity.type == "MOVEIN"){
                    val propertyMap: Map<String, Any?> = CommonUtility.buildOccupancyMap(
                        "cheque",
                        "moving in",
                        if (activity.userType == null) null else KotlinUtils.getUserTypeLabel(
                            activity.userType!!),
                        "move in application",
                        KotlinUtils.getStatusLabel(activity.status)
                    )
                    activity.savePropertyForMetrics("sign up", propertyMap)

                } else {
                    val propertyMap: Map<String?, Any?> = CommonUtility.buildMoveOutMap(
                        "cheque",
                        "move out application",
                        KotlinUtils.getStatusLabel(
                            activity.status
                        )
                    )
                    activity.savePropertyForMetrics("move out delete", propertyMap)
                }
                activity.viewModel.handleAction(PaymentAction.SetMode("CHEQUE"))
            } else
                if (i == activity.findViewById<AppCompatRadioButton>(R.id.radioButtonCash).id) {
                    // Same branching as the online case, with "cash" as the mode label.
                    if(activity.type == "MOVEIN"){
                        val propertyMap: Map<String, Any?> = CommonUtility.buildOccupancyMap(
                            "cash",
                            "moving in",
                            if (activity.userType == null) null else KotlinUtils.getUserTypeLabel(
                                activity.userType!!),
                            "move in application",
                            KotlinUtils.getStatusLabel(activity.status)
                        )
                        activity.savePropertyForMetrics("sign up", propertyMap)
                    } else {
                        val propertyMap: Map<String?, Any?> = CommonUtility.buildMoveOutMap(
                            "cash",
                            "move out application",
                            KotlinUtils.getStatusLabel(
                                activity.status
                            )
                        )
                        activity.savePropertyForMetrics("move out delete", propertyMap)
                    }
                    // The three modes are sent as upper-case strings, while the metrics labels are
                    // lower-case.
                    activity.viewModel.handleAction(PaymentAction.SetMode("CASH"))
                }
    }

}
