/*
 * Runnable that restarts at SplashActivity in a new task, clearing activities above any existing
 * splash instance, and then finishes the reminder activity.
 */
package app.notifications.response.listeners

import android.content.Intent
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity
import com.selrivo.user.modules.shared.SplashActivity

class RestartToSplashTask(private val activity: NotificationReminderActivity) : Runnable {
    override fun run() {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
