/*
 * Click listener that closes the reminder screen by finishing NotificationReminderActivity,
 * without sending any tracking event.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity

class CloseReminderClickListener(private val activity: NotificationReminderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
