/*
 * Handles a reselect of the navigation bar's home item. Reselecting any other item does nothing.
 */
package dashboard.ui.listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.utilities.flutterUtils.FlutterConstant

class HomeReselectListener(
    private val activity: HomeActivity
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item : MenuItem) {
        if (item.itemId == R.id.action_home) {
            // HOME_PRESSED is sent only when kairosMode is 1 and flutterEngine is non-null. Every
            // other case sets the "HomeActivity" tag instead; for example, kairosMode 1 with a
            // null engine takes the tag path.
            if (activity.kairosMode == 1 && activity.flutterEngine != null) {
                activity.methodChannelHelper?.sendUiEvent(
                    FlutterConstant.NativeUIEventName.HOME_PRESSED
                        .name
                )
            } else activity.homeViewModel.setTag("HomeActivity")
        }
    }
}
