/*
 * Handles the payment submit click. It records a metrics event first, then checks the loaded
 * payment data against its mode and either calls submitPayment on the activity or shows a
 * snackbar.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class PaymentSubmitClickListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            // MOVEIN records a sign-up event, and every other type, such as MOVEOUT, records a
            // move-out event.
            if (type == "MOVEIN") {
                // This stays null when the activity has no user type, and is passed on as null.
                var userTypeLabel: String? = null
                if (userType != null)
                    userTypeLabel = KotlinUtils.getUserTypeLabel(userType!!)
                savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap(
                    "submit payment details",
                    "moving in",
                    userTypeLabel,
                    "move in application",
                    KotlinUtils.getStatusLabel(status)
                ))
            } else {
                savePropertyForMetrics("move out delete",
                    CommonUtility.buildMoveOutMap(
                        "submit payment details",
                        "move out application",
                        KotlinUtils.getStatusLabel(status)
                    )
                )
            }
            // The metric has already been saved at this point, even when no data is loaded and
            // nothing is submitted.
            val data = viewModel.viewState.value?.data ?: return
            // ONLINE needs a bank and a reference number, CHEQUE also needs a branch, and CASH
            // needs nothing. For example, a CHEQUE with an empty branch only shows the snackbar,
            // and any other or null mode does nothing.
            when (data.mode) {
                "ONLINE" -> {
                    if (!data.bank.isNullOrEmpty() &&
                        !data.referenceNumber.isNullOrEmpty()
                    ) {
                        submitPayment()
                    } else {
                        showSnackbar("Please fill required data!")
                    }
                }
                "CHEQUE" -> {
                    if (!data.bank.isNullOrEmpty() &&
                        !data.referenceNumber.isNullOrEmpty() &&
                        !data.branch.isNullOrEmpty()
                    ) {
                        submitPayment()
                    } else {
                        showSnackbar("Please fill required data!")
                    }
                }
                "CASH" -> submitPayment()
            }
        }
    }
}
