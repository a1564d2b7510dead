/*
 * When run, asks the notification manager for the insurance reminder details of one flat and
 * reminder type.
 */
package app.notifications.runnables

import com.selrivo.user.modules.notifications.manager.NotificationManager

class NotificationPlacementTask(private val flatId: String, private val reminderType: String) :
  Runnable {
  override fun run() {
    NotificationManager.instance.getInsuranceReminderDetails(flatId, reminderType)
  }
}
