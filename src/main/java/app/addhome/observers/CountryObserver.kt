package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CountryModel
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

/**
 * Observer for country selection events in AddYourHomeActivity.
 * Responds to changes in the selected country by resetting and updating fragments.
 */
class CountryObserver(private val activity: AddYourHomeActivity) : Observer<Any> {

    /**
     * Called when the selected country changes.
     * Resets the selections and opens the city fragment.
     *
     * @param value The selected CountryModel object.
     */
    override fun onChanged(value: Any?) {
        val countryModel = value as CountryModel?
        // Reset selected country and city before opening the city fragment
        activity.getViewModel().selectedCountry.value = null
        activity.getViewModel().selectedCity.value = null
        // The city fragment opens for every value, null included, and is not added to the back
        // stack.
        activity.replaceFragment(activity.createFragment(FragmentType.CITY, null), false)
    }
}
