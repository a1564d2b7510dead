/*
 * On click, logs an "Add Home" metric and publishes the fragment's selected city id and nearby
 * city name as the shared view model's selected city. It then requests a transition to society
 * selection.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.utilities.CommonUtility

class NearbySocietyAddListener(private val fragment: NearbySocietySearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap("Search societies", null, null, null, null))

        // LiveData setValue notifies active observers right away, so the city is already set when
        // the transition below is handled.
        fragment.addYourHomeViewModel.selectedCity.value = CityListPojo(
            fragment.selectedCityId,
            fragment.getNearByCityName()
        )
        // Navigate to society selection
        fragment.addYourHomeViewModel.fragmentTransition.value =
            FragmentTransition(FragmentType.SOCIETY_SELECTION, true)
    }
}
