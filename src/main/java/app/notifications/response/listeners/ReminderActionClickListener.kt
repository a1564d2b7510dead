/*
 * Click handler that records an analytics event named after a reminder button's action id, then
 * asks the reminder activity to open the launch-pad action it was given.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderActionClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder,
    private val launchPadAction: LaunchPadAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads index 1 of actions, so actions must be non-null and hold a ReminderButtons there,
        // or the !! or the cast throws.
        val actionId = (reminder.actions!![1] as ReminderButtons).actionId
        // Any action id other than remind_later or renew_now is logged as an already-done click.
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
