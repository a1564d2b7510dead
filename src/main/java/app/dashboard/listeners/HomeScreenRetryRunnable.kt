package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

/**
 * Retry task. Like SpotlightRetrackExpandRunnable, it only re-expands the spotlight.
 */
class HomeScreenRetryRunnable(val fragment: HomeScreenFragment): Runnable {
    override fun run() {
        fragment.expandSpotlight()
    }
}
