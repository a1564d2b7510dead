/*
 * Click handler that records an analytics event named after a reminder button's action id, then
 * asks the activity to open the launch-pad action passed in.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderSecondActionLaunchListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder,
    private val launchPadAction: LaunchPadAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads index 2 of actions, so actions must hold a ReminderButtons at that index, or this
        // throws.
        val actionId = (reminder.actions!![2] as ReminderButtons).actionId
        activity.trackReminderEvent(
            when (actionId) {
                "remind_later" -> "ReminderRemindLaterClick"
                "renew_now" -> "ReminderRenewClick"
                else -> "ReminderAlreadyDoneClick"
            }
        )
        activity.openReminderAction(
            launchPadAction
        )
    }

}
