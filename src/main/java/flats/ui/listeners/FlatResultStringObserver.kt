package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Observer for string updates.
 * Stores the received string as the fragment's country code.
 *
 * @param fragment Parent FlatResultFragment with country code member
 */
class FlatResultStringObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A null value keeps the previous country code. A non-String value throws
        // ClassCastException here.
        val searchInput = o as String?
        if (searchInput != null) {
            fragment.countryCode = searchInput
        }
    }
}
