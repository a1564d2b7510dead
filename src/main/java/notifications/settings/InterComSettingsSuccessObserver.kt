/*
 * Reacts to the e-intercom save result. A true result clears the activity's error state, redraws
 * the settings screen and queues a FlatRefreshTask for the stored e-intercom value on the business
 * executor. False and null results are only logged.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.utilities.logging.Log
import app.notifications.runnables.FlatRefreshTask

internal class InterComSettingsSuccessObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<Boolean?> {

    override fun onChanged(eintercomSuccess: Boolean?) {
        val fragment = fragment

        Log.Companion.debug("NotificationSettingsFragment", "onChanged: setInterComSettingsSuccess")

        if (eintercomSuccess == true) {
            // This uses setValue directly, which LiveData allows on the main thread, where
            // observers are called.
            fragment.activityViewModel.errorData.setValue(ErrorHandlerData(
                false, null
            ))
            fragment.updateUI()

            fragment.appNotificationSettings?.eintercom?.let { eintercomId ->
                val id = eintercomId.toInt()
                fragment.fragmentViewModel.businessExecutor
                    .execute(FlatRefreshTask(id.toString()))
            }
        }
    }
}
