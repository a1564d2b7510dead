/*
 * Handles a click on a reminder's second button. It maps that button's actionId to an analytics
 * event name, tracks the event, then passes the launch pad action to the fragment.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.entity.ReminderButtons

class ReminderSecondActionClickListener(
    private val fragment: ReminderScreenFragment,
    private val reminder: Reminder,
    private val launchPadAction: LaunchPadAction
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Needs at least two actions. remind_later and renew_now get their own events, and any
        // other id counts as already done.
        val event = when ((reminder.actions!![1] as ReminderButtons).actionId) {
            "remind_later" -> "ReminderRemindLaterClick"
            "renew_now" -> "ReminderRenewClick"
            else -> "ReminderAlreadyDoneClick"
        }
        fragment.trackEvent(event)
        fragment.onReminderAction(launchPadAction)
    }
}
