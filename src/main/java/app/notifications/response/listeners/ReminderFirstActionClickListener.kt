/*
 * Handles a reminder action button. It logs an analytics event derived from the button's action
 * id, sends that id with the reminder id through the view model, and closes the screen after a
 * short delay.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderFirstActionClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads index 1 of actions, so actions must be non-null and hold a ReminderButtons there,
        // or the call throws.
        val actionId = (reminder.actions!![1] as ReminderButtons).actionId
        activity.trackReminderEvent(
            when (actionId) {
                "remind_later" -> "ReminderRemindLaterClick"
                "renew_now" -> "ReminderRenewClick"
                else -> "ReminderAlreadyDoneClick"
            }
        )
        activity.viewModel.sendReminderAction(
            (reminder.actions!![1] as ReminderButtons).actionId,
            reminder.reminderId
        )
        // The activity's finish runnable runs 300 ms later on its handler rather than at once.
        activity.mHandler.postDelayed(activity.finishRunnable,300)
    }

}
