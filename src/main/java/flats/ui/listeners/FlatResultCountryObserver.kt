package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.CountryModel
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Observer for country changes.
 * Shows the selected country's name in the fragment.
 *
 * @param fragment Parent FlatResultFragment with country label view
 */
class FlatResultCountryObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value leaves the label unchanged. A value of another type throws
        // ClassCastException on the cast.
        val countryModel = value as CountryModel?
        if (countryModel != null) {
            fragment.binding.countryText.setText(countryModel.countryName)
        }
    }
}
