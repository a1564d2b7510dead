/*
 * Handles the reminder's close button: logs the cross click, queues a close_reminder action for
 * this reminder on the view model's business executor, then leaves the screen.
 */
package app.notifications.response.listeners

import android.view.View
import app.notifications.runnables.ReminderActionRunnable
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class ReminderCloseClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.trackReminderEvent("ReminderCrossClick")
        activity.viewModel.businessExecutor.execute(
            ReminderActionRunnable(
                "close_reminder",
                reminder.reminderId
            )
        )
        // For the PAC source the activity's auto-dismiss runnable is posted to its handler instead
        // of finishing at once.
        if(activity.reminderSource == "PAC") {
            activity.mHandler.post(activity.autoDismissRunnable)
        } else {
        activity.finish()}
    }
}
