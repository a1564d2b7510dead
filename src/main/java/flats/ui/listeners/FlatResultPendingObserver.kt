package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Observer of ownerDetailExists, whether the flat's owner details are already on record.
 * Stores the received value in the fragment's isPending flag, with which submit skips asking a
 * tenant or member for the owner's details.
 *
 * @param fragment Parent FlatResultFragment with isPending flag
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
