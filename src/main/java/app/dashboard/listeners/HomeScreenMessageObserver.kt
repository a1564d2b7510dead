/*
 * Reloads the home screen data whenever a message value arrives.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenMessageObserver(homeScreenFragment: HomeScreenFragment) : Observer<Any?> {
    private val fragment: HomeScreenFragment = homeScreenFragment

    override fun onChanged(obj: Any?) {
        val logM = obj as String?
        if (logM != null) {
            fragment.loadHomeData(true)
        }
    }
}
