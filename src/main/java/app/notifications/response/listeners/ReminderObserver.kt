/*
 * Reacts to the loaded reminder and stops the loading state in either case. A non-null reminder is
 * stored on the activity and bound to the views. A null one shows the error layout and wires the
 * action button to a close listener.
 */
package app.notifications.response.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderObserver(
    private val activity: NotificationReminderActivity
) : Observer<Reminder?> {
    override fun onChanged(t: Reminder?) {
        t?.let {
            activity.updateLoadingState(false, null)
            activity.reminder = t
            activity.bindReminder(t)
        } ?: kotlin.run {
            activity.updateLoadingState(false, null)
            activity.binding.errorLayout.show()
            activity.binding.actionButton.setOnClickListener(
                CloseReminderClickListener(
                    activity
                )
            )
        }
    }
}
