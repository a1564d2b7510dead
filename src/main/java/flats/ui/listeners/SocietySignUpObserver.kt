/*
 * Acts only when the observed society is null. It then builds a society from the nearby society's
 * id and name, posts a sign up metric, and publishes that society as the selected society on the
 * add-your-home view model.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.NearbySocietiesPojo
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment
import com.selrivo.user.utilities.CommonUtility

class SocietySignUpObserver(private val fragment: NearbySocietySearchFragment, private val nearbySociety: NearbySocietiesPojo) : Observer<SocietyPojo?> {
    override fun onChanged(t: SocietyPojo?) {
        // A non-null value is ignored; name must be non-null here, since it is force-unwrapped.
        t?: run {
            val society = SocietyPojo(nearbySociety.societyId,
            nearbySociety.name!!)
            fragment.postCustomMetricEvent(
                "sign up", CommonUtility.buildOccupancyMap("society",
                null, null, "add flat page", null))
            fragment.addYourHomeViewModel.selectedSociety.postValue(society)
        }
    }
}
