/*
 * Forwards each non-null emitted city to the fragment's onCitySelected. A null emission does
 * nothing.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultCityObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val cityPojo = value as CityListPojo?
        if (cityPojo != null) {
            fragment.onCitySelected(cityPojo)
        }
    }
}
