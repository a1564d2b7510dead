/*
 * Share button handler: logs a share click and passes the reminder content's share text to
 * PlayUtils.share; that text is null when content is null.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity
import com.selrivo.user.utilities.PlayUtils

class ShareReminderClickListener(
    private val activity: NotificationReminderActivity,
    private val reminder: Reminder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.trackReminderEvent("ReminderShareClick")
        PlayUtils.share(activity, reminder.content?.shareText)
    }

}
