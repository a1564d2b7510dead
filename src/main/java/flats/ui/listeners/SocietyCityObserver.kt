package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment

class SocietyCityObserver(private val fragment: SocietySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A cleared city (null, when the flow steps back) fetches nothing. The id and name are
        // stored before fetchSocieties runs on every other emission.
        val cityListPojo = value as CityListPojo? ?: return
        fragment.cityId = cityListPojo.cityId
        fragment.cityName = cityListPojo.cityName
        fragment.fetchSocieties()
    }
}
