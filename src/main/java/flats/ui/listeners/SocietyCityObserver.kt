package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment

class SocietyCityObserver(private val fragment: SocietySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast requires a non-null city. The id and name are stored before fetchSocieties runs
        // on every emission.
        val cityListPojo = value as CityListPojo
        fragment.cityId = cityListPojo.cityId
        fragment.cityName = cityListPojo.cityName
        fragment.fetchSocieties()
    }
}
