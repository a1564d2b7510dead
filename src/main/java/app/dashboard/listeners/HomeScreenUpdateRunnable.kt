/*
 * Runnable that calls collapseSpotlight on the given home screen fragment when run.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenUpdateRunnable(private val fragment: HomeScreenFragment) : Runnable {
    override fun run() {
        fragment.collapseSpotlight()
    }
}
