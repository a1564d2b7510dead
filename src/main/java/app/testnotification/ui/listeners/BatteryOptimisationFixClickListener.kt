/*
 * Handles the battery optimisation fix tap in the troubleshooting fragment. It sets the fragment's
 * shouldRunChecks flag, opens the turn-off-battery-optimisation bottom sheet for the fragment's
 * activity, and posts a "power saving" metric event.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.TurnOffBatteryOptimisationBottomSheetModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class BatteryOptimisationFixClickListener
    (private val fragment: TestNotificationTroubleshootingFragment): View.OnClickListener
{
    override fun onClick(view: View)
    {
        fragment.shouldRunChecks = true
        val activity = fragment.requireActivity()
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so a
        // late tap fails before navigating.
        FeatureNavigation.performFeatureNavigationWithDefaults(TurnOffBatteryOptimisationBottomSheetModel("TestNotificationTroubleshootingFragment", activity))
        val data = mapOf(Pair("power saving", "fix"))
        fragment.postCustomMetricEvent("test notification", data)

    }
}
