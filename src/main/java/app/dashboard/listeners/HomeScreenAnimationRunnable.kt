/*
 * Starts the home screen fragment's animatableCompat animation each time it runs.
 */
package app.dashboard.listeners

import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenAnimationRunnable(val fragment: HomeScreenFragment): Runnable {
    override fun run() {
        fragment.animatableCompat.start()
    }
}
