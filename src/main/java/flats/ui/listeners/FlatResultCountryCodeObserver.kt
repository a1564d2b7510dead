package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Observer for string updates.
 * Stores the received string as the fragment's country code.
 *
 * @param fragment Parent FlatResultFragment with country code member
 */
class FlatResultCountryCodeObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value keeps the previous country code. A non-String value throws
        // ClassCastException here.
        val countryCode = value as String?
        if (countryCode != null) {
            fragment.countryCode = countryCode
        }
    }
}
