/*
 * Starts the move-in application screen from the status screen's sign-up control. Before that, it
 * logs a sign-up metrics event labelled with the user type and status read from the current view
 * state.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInStatusSignUpListener(private val activity: MoveInStatusActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without view state data, the metrics event is skipped and navigation still runs.
        activity.viewModel.viewState.value?.data?.let {
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "move in application",
                    "moving in",
                    it.userType?.let { type -> KotlinUtils.getUserTypeLabel(type) },
                    "move in application",
                    KotlinUtils.getStatusLabel(it.status)
                )
            )
        }
        // Passes true as the second createIntent argument, where MoveInEditApplicationListener
        // passes false for the same flat and move-in ID.
        activity.startActivity(
            MoveInApplicationActivity.Companion.createIntent(
                activity,
                activity.flatDetails.flatId,
                true,
                activity.moveInId,
                activity.showTestNotification
            )
        )
    }
}
