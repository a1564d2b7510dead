/*
 * Maps a bottom navigation selection to a tab position, shows that page through HomeActivity and
 * records the chosen tab's name as a metrics property.
 */
package dashboard.ui.listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.HomeActivity

class BottomNavListener(private val homeActivity: HomeActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Community is fixed at 1 while the other tabs use HomeActivity's index constants; any
        // other item id falls back to 0 and is also tracked as a screen view.
        val position: Int = when (menuItem.itemId) {
            R.id.action_stores -> HomeActivity.sTabIndex
            R.id.action_community -> 1
            R.id.action_buy_and_sell -> HomeActivity.p2pTabIndex
            R.id.action_homes -> HomeActivity.hsTabIndex
            else -> {
                homeActivity.homeViewModel.trackScreen("HomeActivity")
                0
            }
        }
        homeActivity.showTabPage(position)
        val map = HashMap<String, String>()
        // The label comes from position, not the menu item, and 1 is tested first, so if an index
        // constant also equals 1 the label is community.
        map["bottom navigation"] =
            if (position == 1) "community" else if (position == HomeActivity.sTabIndex)
                "stores" else if (position == HomeActivity.hsTabIndex)
                "homes" else if (position == HomeActivity.p2pTabIndex)
                "buy and sell" else "home"
        homeActivity.savePropertyForMetrics("home screen", map)
        // Returning true lets the bar show the item as selected.
        return true
    }
}
