/*
 * Runs FlatManager's updateNotify for the given flat id on whatever thread executes this task.
 */
package app.notifications.runnables

import com.selrivo.user.modules.flats.manager.FlatManager

class FlatRefreshTask(private val flatId: String) : Runnable {
  override fun run() {
    FlatManager.getInstance().updateNotify(flatId)
  }
}
