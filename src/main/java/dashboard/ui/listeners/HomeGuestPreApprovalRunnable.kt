/*
 * When run, starts guest pre-approval from the home screen for the active flat, which may be null.
 * The last model argument is always null.
 */
package dashboard.ui.listeners

import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class HomeGuestPreApprovalRunnable(private val activity: HomeActivity) :  Runnable {
    override fun run() {
        FeatureNavigation.performNavigation(
            GuestPreApprovalModel(
                "HomeActivity",
                activity,
                activity.activeFlat,
                null
            )
        )
    }
}
