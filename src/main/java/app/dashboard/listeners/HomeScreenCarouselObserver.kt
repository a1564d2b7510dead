/*
 * Treats any carousel emission as a failure: it logs it and hides the shimmer, ignoring the
 * string's value.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.logging.Log

class HomeScreenCarouselObserver(val fragment: HomeScreenFragment) : Observer<String?> {
    override fun onChanged(s: String?) {
        Log.d(fragment.TAG, "carouseldata failed")
        fragment.hideShimmer()
    }
}
