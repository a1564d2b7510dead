/*
 * Moves the add-home flow from society search to manual address entry. It posts an Add Home
 * metric, clears the back stack, asks the view model to show the address-details step with the
 * current city, and resets the toolbar.
 */
package flats.ui.listeners

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility

class SocietyAddHomeClickListener(private val fragment: SocietySelectionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val params: MutableMap<String, String> = CommonUtility.buildAddressFlatMap(
            "Fill address details",
            null,
            null,
            null,
            null
        )
        fragment.postCustomMetricEvent("Add Home", params)
        val manager = fragment.requireActivity().supportFragmentManager
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the address
        // step is not stacked on top of earlier steps.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val bundle = Bundle()
        // The bundle carries the city name and id that were last stored on the fragment.
        bundle.putString("city", fragment.cityName)
        bundle.putString("CityId", fragment.cityId)
        fragment.addYourHomeViewModel.fragmentTransition
            .setValue(FragmentTransition(FragmentType.ADDRESS_DETAILS, true, bundle))
        fragment.addYourHomeViewModel.toolbarConfig.value =
            ToolbarConfig("", false, false, null, false)
    }
}
