/*
 * When run, asks FeatureNavigation to open the security alert feature, with "HomeActivity" as the
 * source and a null final argument.
 */
package dashboard.ui.listeners

import com.selrivo.user.common.navigation.model.SecurityAlertModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeSecurityAlertRunnable(private val activity: HomeActivity): Runnable {
    override fun run() {
        FeatureNavigation.performNavigation(
            SecurityAlertModel(
                "HomeActivity",
                activity,
                null
            )
        )
    }
}
