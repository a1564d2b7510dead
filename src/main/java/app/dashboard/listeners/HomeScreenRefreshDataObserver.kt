/*
 * Holds two home-screen observers. One reloads home data on any refresh signal, and the other
 * hides the loading shimmer when recent activities fail.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.logging.Log

class HomeScreenRefreshDataObserver(private val fragment: HomeScreenFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val model = o as RefreshDataModel?
        if (model != null) {
            Log.logger.d(fragment.TAG, "" + model)
            fragment.loadHomeData(true)
        }
    }
}

class HomeScreenRecentActivitiesFailureObserver(homeScreenFragment: HomeScreenFragment) : Observer<Any?> {
    private val fragment: HomeScreenFragment = homeScreenFragment

    /**
     * The shimmer is hidden for every value, including null.
     */
    override fun onChanged(obj: Any?) {
        val logM = obj as String?
        fragment.hideShimmer()
    }
}
