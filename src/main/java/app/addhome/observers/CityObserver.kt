package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

class CityObserver(private val activity: AddYourHomeActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val pojo = o as CityListPojo?
        activity.viewModel.selectedCity.value = null
        // The city selection is cleared for every value. Only a city with a non-empty name moves
        // on to the result fragment.
        if (pojo?.cityName != null && pojo.cityName!!.isNotEmpty()) {
            activity.replaceFragment(
                activity.createFragment(FragmentType.RESULT_FRAGMENT, null),
                false
            )
        }
    }
}
