/*
 * Handles the send-reminder tap on the move-in status screen. It logs a metrics event when state
 * data exists, then sends the reminder only if the button is drawn at full opacity.
 */
package app.welvovel.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class SendReminderClickListener(private val activity: MoveInStatusActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.viewState.value?.data?.let {
            activity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("send reminder", "moving in",
                it.userType?.let {
                    KotlinUtils.getUserTypeLabel(it)
                }, "move in application", KotlinUtils.getStatusLabel(it.status)))
        }
        // Full opacity (1F) is the only value that sends the reminder. Any other alpha, for
        // example 0.5F, shows the 24-hour toast instead. The first SendReminder argument is always
        // an empty string.
        if (activity.findViewById<AppCompatButton>(R.id.buttonSendReminder).alpha == 1F)
            activity.viewModel.handleAction(MoveInOutStatusAction.SendReminder("", flatId = activity.flatDetails.flatId,
                societyId = activity.flatDetails.societyId, moveInId = activity.moveInId))
        else
            CommonUtility.showCompleteToast("Send reminder will be enabled after 24 hours")
    }
}
