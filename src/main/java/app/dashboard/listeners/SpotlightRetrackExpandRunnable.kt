/*
 * Runnable that calls expandSpotlight on the given home screen fragment when run.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class SpotlightRetrackExpandRunnable(val fragment: HomeScreenFragment): Runnable {
    override fun run() {
        fragment.expandSpotlight()
    }
}
