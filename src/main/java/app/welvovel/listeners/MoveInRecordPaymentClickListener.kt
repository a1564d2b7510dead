/*
 * Handles the record-payment click on the move-in application. It first logs a sign-up metrics
 * event built from the move-in data in the current view state. It then has AppHelpers open the
 * payments screen, passing false and the activity's view model.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInRecordPaymentClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val stateValue = activity.viewModel.viewState.value
        val moveInData = stateValue?.moveInData
        // The metrics step is skipped when the state or its move-in data is null, but the payments
        // screen below still opens.
        moveInData?.let {
            val utils = KotlinUtils.Companion
            val userTyp = AppHelpers.getUserTypeLabel(it, utils)
            val moveInText = AppHelpers.getMoveInStatusLabel(it, utils)
            activity.savePropertyForMetrics(
                "sign up", CommonUtility.buildOccupancyMap(
                    "record payment",
                    "moving in",
                    userTyp,
                    "move in application",
                    moveInText
                )
            )
        }
        AppHelpers.openPaymentsScreen(false, activity.viewModel)
    }

}
