/*
 * Fetches the active flat and posts it to the settings view model's flatData so observers there
 * get the current flat, the same steps ReminderFlatUpdateTask takes.
 */
package app.notifications.runnables

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationSettingActivityViewModel

class SettingsFlatUpdateTask(private val viewModel: NotificationSettingActivityViewModel) :
    Runnable {
    override fun run() {
        val flat = FlatManager.getInstance().activeFlat
        viewModel.flatData.postValue(flat)
    }
}
