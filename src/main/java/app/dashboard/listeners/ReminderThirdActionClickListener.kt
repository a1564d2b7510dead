/*
 * Works like the first action listener but reads the reminder's third action. The actions list
 * must therefore hold at least three entries.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder

class ReminderThirdActionClickListener(val fragment: ReminderScreenFragment, val reminder: Reminder, val action: LaunchPadAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionId = reminder.actions!![2].actionId
        // Any id other than remind_later or renew_now is tracked as already done.
        fragment.trackEvent(if (actionId == "remind_later") "ReminderRemindLaterClick" else if (actionId == "renew_now") "ReminderRenewClick" else "ReminderAlreadyDoneClick")
        fragment.onReminderAction(action)
    }
}
