/*
 * Starts the home banner's auto-swipe only when the value is true and the carousel holds more than
 * one item; false, null or a single banner do nothing.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class HomeScreenFlatCountObserver(private val fragment: HomeScreenFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val fetchFlatForContext = o as Boolean?
        if (true == fetchFlatForContext) {
            if (fragment.carouselItems.size > 1) fragment.autoSwipeBanner()
        }
    }
}
