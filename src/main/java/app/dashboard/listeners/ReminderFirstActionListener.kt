/*
 * Handles a click on a reminder's first action. It logs an analytics event chosen by the action
 * id, reports the action for the reminder and leaves the screen.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons

class ReminderFirstActionListener(reminderScreenFragment: ReminderScreenFragment, reminder: Reminder) : View.OnClickListener {
    private val fragment: ReminderScreenFragment = reminderScreenFragment
    private val reminder: Reminder = reminder

    override fun onClick(view: View?) {
        val fragment = this.fragment
        val reminder = this.reminder
        // This line throws if `actions` is null, is empty, or its first element is not
        // ReminderButtons.
        val actionId = (reminder.actions!![0] as ReminderButtons).actionId
        // "remind_later" and "renew_now" map to their own events. Any other id, null included,
        // logs ReminderAlreadyDoneClick.
        fragment.trackEvent(if (actionId == "remind_later") "ReminderRemindLaterClick" else if (actionId == "renew_now") "ReminderRenewClick" else "ReminderAlreadyDoneClick")
        fragment.mViewModel.updateReminderAction((reminder.actions!![0] as ReminderButtons).actionId, reminder.reminderId)
        // The back stack is popped immediately after the update call returns.
        fragment.popBackStackImmediate()
    }
}
