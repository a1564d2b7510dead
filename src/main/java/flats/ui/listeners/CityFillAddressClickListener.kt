/*
 * Starts manual address entry from city selection when tapped: it logs an "Add Home" metric, then
 * asks the shared add-your-home view model to move to the address details screen and to hide the
 * search view in the toolbar.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility

class CityFillAddressClickListener (val citySelectionFragment: CitySelectionFragment)
    : View.OnClickListener{
    override fun onClick(it: View?) {
        citySelectionFragment.postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap("Fill address details", null, null, null, null))
        citySelectionFragment.addYourHomeViewModel.fragmentTransition.postValue(FragmentTransition(
                FragmentType.ADDRESS_DETAILS, true, null
        ))
        citySelectionFragment.addYourHomeViewModel.toolbarConfig.postValue(ToolbarConfig(showSearchView = false))
    }
}
