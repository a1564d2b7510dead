package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

class CityObserver(private val activity: AddYourHomeActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val pojo = value as CityListPojo?
        // A chosen city is handed on as the pending city, which the society list reads after the
        // flow clears the selection on the way there. Only a city with a non-empty name moves on
        // to the result fragment.
        if (pojo != null) activity.getViewModel().pendingCity.value = pojo
        if (pojo?.cityName != null && pojo.cityName!!.isNotEmpty()) {
            activity.replaceFragment(
                activity.createFragment(FragmentType.RESULT_FRAGMENT, null),
                false
            )
        }
    }
}
