/*
 * When run, asks FeatureNavigation to open the DorriVanCab feature, with "HomeActivity" as the
 * source and the activity passed along.
 */
package dashboard.ui.listeners

import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeDorriVanCabRunnable(private val activity: HomeActivity) : Runnable {
    override fun run() {
        FeatureNavigation.performNavigation(
            DorriVanCabModel(
                "HomeActivity",
                activity
            )
        )
    }
}
