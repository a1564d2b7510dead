/*
 * Handles a reminder's launch-pad action. It picks the tracking event the same way as the reminder
 * buttons, then passes the given LaunchPadAction to openReminderAction and does not call the view
 * model.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderLaunchPadClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder,
    private val launchPadAction: LaunchPadAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id other than remind_later or renew_now, null included, is tracked as
        // ReminderAlreadyDoneClick.
        val id: String? = (reminder.actions?.get(0) as ReminderButtons).actionId
        activity.trackReminderEvent(
            if (id == "remind_later") "ReminderRemindLaterClick" else if (id == "renew_now") "ReminderRenewClick" else "ReminderAlreadyDoneClick"
        )
        activity.openReminderAction(launchPadAction)
    }
}
