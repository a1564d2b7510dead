/*
 * Reads the active flat and posts it to the reminder view model's flatData from whichever thread
 * runs this task.
 */
package app.notifications.runnables

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.notifications.ui.viewmodel.ReminderViewModel

class ReminderFlatUpdateTask(private val reminderViewModel: ReminderViewModel) : Runnable {
    override fun run() {
        val flat = FlatManager.getInstance().activeFlat
        reminderViewModel.flatData.postValue(flat)
    }
}
