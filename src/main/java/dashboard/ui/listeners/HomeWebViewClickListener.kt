/*
 * On tap, builds a URL from ServerAddresses.chatP2pUrl plus the current unread chat and
 * missed-call counts. It authenticates the URL with the active flat and the user profile, then
 * opens it in a custom web view from the home screen.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.CustomWebViewModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ServerAddresses

class HomeWebViewClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The counts are read from the view model at tap time. For example, counts 3 and 0 append
        // "&chatCount=3&missedCallsCount=0". If unreadChatCount has no value, both appends write
        // the text "null".
        val url = buildString {
            append(ServerAddresses.chatP2pUrl)
            append("&chatCount=").append(activity.homeViewModel.unreadChatCount.value?.chatCount)
            append("&missedCallsCount=")
                .append(activity.homeViewModel.unreadChatCount.value?.missedCallsCount)
        }
        FeatureNavigation.performNavigation(
            CustomWebViewModel(
                "HomeActivity",
                activity,
                CommonUtility.buildAuthenticatedUrl(
                    url,
                    activity.activeFlat,
                    AppController.getInstance().userProfile
                )
            )
            )
    }
}
