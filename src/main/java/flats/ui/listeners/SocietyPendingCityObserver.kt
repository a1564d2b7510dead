/*
 * Records the chosen city's id and name on the society selection fragment, then reloads societies.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment

/**
 * Observer for selected city changes.
 */
internal class SocietyPendingCityObserver(private val fragment: SocietySelectionFragment) : Observer<CityListPojo> {
    override fun onChanged(it: CityListPojo) {
        fragment.cityId = it.cityId
        fragment.cityName = it.cityName
        // The fields are set first, so fetchSocieties runs with the new city.
        fragment.fetchSocieties()
    }
}
