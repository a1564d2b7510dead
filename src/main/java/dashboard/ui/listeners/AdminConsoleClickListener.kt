/*
 * Routes a tap on the admin console entry into HomeActivity's navigationLiveData, picking either a
 * web view model or the native admin dashboard model from the current user profile.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.AdminDashboardModel
import com.selrivo.user.common.navigation.model.CustomWebViewModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ServerAddresses

/**
 * Click listener for admin console
 */
class AdminConsoleClickListener(private val homeActivity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Setting value hands the chosen model to whatever observes navigationLiveData; this
        // listener does no navigation itself.
        homeActivity.navigationViewModel.navigationLiveData.value =
            if (AppController.getInstance().userProfile?.enableNewAdminConsole == "1") {
                // Only the exact string "1" selects the web console; a null profile or any other
                // value falls through to the native dashboard.
                CustomWebViewModel(
                    "HomeActivity", homeActivity,
                    CommonUtility.buildAuthenticatedUrl(
                        ServerAddresses.utilPayAdminUrl,
                        homeActivity.activeFlat,
                        AppController.getInstance().userProfile
                    )
                )
            } else {
                // The false flag and adminSocietyListItem, possibly null as set by
                // AdminSocietyObserver, are passed exactly as HomeActivity holds them at tap time.
                AdminDashboardModel(
                    "HomeActivity",
                    homeActivity,
                    false,
                    homeActivity.activeFlat,
                    homeActivity.adminSocietyListItem
                )
            }
    }

}
