package flats.ui.listeners

import android.os.Bundle
import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig

/**
 * Click listener for Next button in society list.
 * Navigates to the address details fragment with the city and society as arguments
 * and changes the toolbar configuration.
 *
 * @param fragment Parent SocietySelectionFragment containing society data
 */
class SocietySelectionNextClickListener(private val fragment: SocietySelectionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Address details receive the city name and fragment.query under the keys "city" and
        // "society".
        val bundle = Bundle()
        bundle.putString("city", fragment.cityName)
        bundle.putString("society", fragment.query)

        fragment.addYourHomeViewModel.fragmentTransition.postValue(
            FragmentTransition(
                FragmentType.ADDRESS_DETAILS,
                true,
                bundle
            )
        )
        // The search view is hidden after the address-details transition has been handed to the
        // view model.
        fragment.addYourHomeViewModel.toolbarConfig.postValue(ToolbarConfig(showSearchView = false))
    }
}
