/*
 * Observer that hides the home screen shimmer on every state emission, whatever the string's
 * value, null included.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenStateObserver(private val homeScreenFragment: HomeScreenFragment) : Observer<String?> {
    override fun onChanged(state: String?) {
        homeScreenFragment.hideShimmer()
    }
}
