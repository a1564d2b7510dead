/*
 * Expands the home screen fragment's spotlight each time it runs.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class SpotlightTrackExpandRunnable(private val fragment: HomeScreenFragment) : Runnable {
    override fun run() {
        fragment.expandSpotlight()
    }
}
