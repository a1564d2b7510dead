/*
 * Passes each non-null city list value to the flat result fragment's onCitySelected and ignores
 * null.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultCityListObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(cityList: Any?) {
        cityList?.let {
            // Throws ClassCastException if the value is not a CityListPojo.
            fragment.onCitySelected(cityList as CityListPojo)
        }
    }
}
