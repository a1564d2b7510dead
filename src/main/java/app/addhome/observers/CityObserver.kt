package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

class CityObserver(private val activity: AddYourHomeActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val pojo = o as CityListPojo?
        activity.getViewModel().pendingCity.value = pojo
        // The city is handed on as the pending city for every value. Only a city with a non-empty
        // name moves on to the result fragment.
        if (pojo?.cityName != null && pojo.cityName!!.isNotEmpty()) {
            activity.replaceFragment(
                activity.createFragment(FragmentType.RESULT_FRAGMENT, null),
                false
            )
        }
    }
}
