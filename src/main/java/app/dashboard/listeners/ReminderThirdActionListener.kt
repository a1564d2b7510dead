/*
 * Handles a tap on a reminder's third action button, at index 2. It logs a click event named after
 * that button's actionId, sends the actionId to the view model and closes the screen.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons

class ReminderThirdActionListener(private val fragment: ReminderScreenFragment, private val reminder: Reminder) : View.OnClickListener {
    override fun onClick(v: View) {
        // remind_later and renew_now get their own event names; any other actionId is logged as
        // already done.
        val eventName = if ((reminder.actions!![2] as ReminderButtons).actionId == "remind_later") {
            "ReminderRemindLaterClick"
        } else if ((reminder.actions!![2] as ReminderButtons).actionId == "renew_now") {
            "ReminderRenewClick"
        } else {
            "ReminderAlreadyDoneClick"
        }
        fragment.trackEvent(eventName)

        // Requires actions to be non-null with at least three entries, and entry 2 to be a
        // ReminderButtons; otherwise it throws.
        fragment.mViewModel.updateReminderAction((reminder.actions!![2] as ReminderButtons).actionId, reminder.reminderId)
        fragment.popBackStackImmediate()
    }
}
