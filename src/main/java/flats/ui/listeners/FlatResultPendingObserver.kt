package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Observer for boolean updates.
 * Stores the received value in the fragment's hasFlatResult flag.
 *
 * @param fragment Parent FlatResultFragment with hasFlatResult flag
 */
class FlatResultPendingObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value leaves isPending unchanged. A non-Boolean value throws
        // ClassCastException on the cast.
        val hasResults = value as Boolean?
        if (hasResults != null) {
            fragment.isPending = hasResults
        }
    }
}
