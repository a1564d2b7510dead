/*
 * Stores each emitted country name on the fragment and turns a null emission into an empty string.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultCountryNameObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val countryName = value as String?
        fragment.countryName = countryName ?: ""
    }
}
