/*
 * Handles the send-reminder tap on the move-out status screen. It logs a move-out metrics event,
 * then either sends a reminder through the view model or shows a toast, depending on the button's
 * current alpha.
 */
package app.welvovel.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutSendReminderListener(private val activity: MoveOutStatusActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Metrics are logged on every tap that has a status, even when no reminder is sent.
        activity.viewModel.viewState.value?.data?.status?.let {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "send reminder",
                    "move out application",
                    KotlinUtils.getStatusLabel(it)
                )
            )
        }

        // Button alpha acts as the enabled flag. Only exactly 1f sends SendReminder with an empty
        // first argument, the flat and society IDs and the move-in ID; any other alpha, such as
        // 0.5f, shows the 24-hour toast instead.
        if(activity.findViewById<AppCompatButton>(R.id.buttonSendReminder).alpha == 1f)
            activity.viewModel.handleAction(
                MoveInOutStatusAction.SendReminder("", activity.flatDetails.flatId, activity.flatDetails.societyId, activity.moveInId))
        else CommonUtility.showCompleteToast("Send reminder will be enabled after 24 hours")
    }
}
