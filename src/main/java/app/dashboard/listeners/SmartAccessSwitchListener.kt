/*
 * Reacts to the smart access switch on the household screen by updating consent and recording the
 * new enabled state in the fragment's SmartAccessStatus. It then runs SmartAccessStatusTask with
 * that status on the view model's businessExecutor. If no status object exists yet, one is created
 * with the current flat's flatId, or null when no flat is loaded. Turning the switch on also
 * enables BLE consent, while turning it off sends a stop action to SmartAccessBleService.
 */
package app.dashboard.listeners

import android.content.Intent
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.selrivo.user.app.AppController
import com.selrivo.user.common.platform.SmartAccessBleService
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import app.async.tasks.SmartAccessStatusTask

class SmartAccessSwitchListener(private val fragment: HouseholdFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Runs before either branch, so consent is updated on every toggle.
        fragment.updateSmartAccessConsent()
        if (isChecked) {
            if (fragment.smartAccessStatus != null)
                fragment.smartAccessStatus!!.isEnabled = true
            else {
                fragment.smartAccessStatus = SmartAccessStatus()
                fragment.smartAccessStatus!!.isEnabled = true
                fragment.smartAccessStatus!!.flatId = if (fragment.flat != null) fragment.flat!!.flatId else null
            }

            // Each toggle submits a new task for the executor to run.
            fragment.householdViewModel.businessExecutor.execute(SmartAccessStatusTask(fragment.smartAccessStatus))
            fragment.enableBleConsent(true)
        } else {
            if (fragment.smartAccessStatus != null)
                fragment.smartAccessStatus!!.isEnabled = false
            else {
                fragment.smartAccessStatus = SmartAccessStatus()
                fragment.smartAccessStatus!!.isEnabled = false
                fragment.smartAccessStatus!!.flatId = if (fragment.flat != null) fragment.flat!!.flatId else null
            }

            fragment.householdViewModel.businessExecutor.execute(SmartAccessStatusTask(fragment.smartAccessStatus))
            // Sent through startForegroundService; on Android O and later, the service must then
            // call startForeground shortly after it starts, even when it is only asked to stop.
            val serIntent = Intent(AppController.getAppContext(), SmartAccessBleService::class.java)
            serIntent.action = "com.selrivo.user.action.stop_ble_service"
            ContextCompat.startForegroundService(AppController.getAppContext(), serIntent)
        }
    }
}
