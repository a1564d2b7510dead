/*
 * Handles a reminder button. It turns the first action's actionId into a tracking event, sends
 * that actionId and the reminder id to the view model, then posts activity.finishRunnable to run
 * 300 ms later.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderButtonClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if actions is null or empty, or if its first entry is not ReminderButtons. Any id
        // other than remind_later or renew_now, null included, is tracked as already done.
        val id: String? = (reminder.actions!![0] as ReminderButtons).actionId
        activity.trackReminderEvent(
            if (id == "remind_later") "ReminderRemindLaterClick" else if (id == "renew_now") "ReminderRenewClick" else "ReminderAlreadyDoneClick"
        )
        activity.viewModel.sendReminderAction(
            (reminder.actions?.get(0) as ReminderButtons).actionId,
            reminder.reminderId
        )
        activity.mHandler
            .postDelayed(activity.finishRunnable, 300L)
    }
}
