/*
 * Runnable that finishes the campaign activity and also removes its task from the recent tasks
 * list.
 */
package app.notifications.response.listeners

import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity

class FinishActivityTask(private val activity: NotificationCampaignActivity) : Runnable {
    override fun run() {
        activity.finishAndRemoveTask()
    }
}
