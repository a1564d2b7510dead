/*
 * Posts a battery optimisation metric event when the user taps the action, then opens the system
 * list of battery optimisation settings from the bottom sheet's hosting activity. If no activity
 * can handle that screen, a toast tells the user to change the setting by hand.
 */
package app.testnotification.ui.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.testnotification.ui.fragments.TurnOffBatteryOptimisationBottomSheet
import com.selrivo.user.utilities.CommonUtility

class BatteryOptimisationSettingsClickListener(private val fragment : TurnOffBatteryOptimisationBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val eventMap = mapOf("actions" to "off_click")
        // The metric is posted before the launch, so it is recorded even when the launch fails.
        AppController.getInstance().eventbus.post(CustomMetricEvent("btry_optmsn",eventMap))
        val activity = fragment.requireActivity()
        try {
            // Below API 23 (M), nothing is launched and no toast appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val i = Intent()
                i.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                activity.startActivity(i)
            }
        } catch (e: ActivityNotFoundException) {
            CommonUtility.showCompleteToast("We could not redirect to battery optimisation screen, Please check your device settings and disable battery optimisation")
        }
    }
}
