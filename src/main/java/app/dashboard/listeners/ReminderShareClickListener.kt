/*
 * Logs a share event, then opens a text share from the fragment's activity using the reminder's
 * share text.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.utilities.PlayUtils

class ReminderShareClickListener(reminderScreenFragment: ReminderScreenFragment, reminder: Reminder) : View.OnClickListener {
    private val fragment: ReminderScreenFragment = reminderScreenFragment
    private val reminder: Reminder = reminder

    override fun onClick(view: View?) {
        val fragment = this.fragment
        fragment.trackEvent("ReminderShareClick")
        // If the reminder has no content, null is passed as the text.
        PlayUtils.shareText(fragment.requireActivity(), reminder.content?.shareText)
    }
}
