/*
 * Tells the home tab through homeViewModel.booleanEvent whether fragments sit on the back stack:
 * false while entries exist, true once it empties.
 */
package dashboard.ui.listeners

import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.dashboard.ui.HomeActivity

import androidx.fragment.app.FragmentManager

/**
 * Listener for back stack changes
 */
class BackStackChangeListener(private val homeActivity: HomeActivity) : FragmentManager.OnBackStackChangedListener {
    
    override fun onBackStackChanged() {
        // Events are sent only while tab 0 is current; on other tabs back stack changes send
        // nothing.
        if (homeActivity.supportFragmentManager.backStackEntryCount > 0) {
            if (homeActivity.currentTabPosition == 0) {
                homeActivity.homeViewModel.booleanEvent.value = ContentWrapper(false)
            }
        } else {
            // The true event also needs window focus, so an emptied stack while the activity lacks
            // focus sends no event.
            if (homeActivity.currentTabPosition == 0 && homeActivity.hasWindowFocus()) {
                homeActivity.homeViewModel.booleanEvent.value = ContentWrapper(true)
            }
        }
    }
}
