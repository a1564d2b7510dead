/*
 * Reacts to each non-null country list by showing or hiding the title text and handing the list to
 * the fragment's country adapter; a null emission changes nothing.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment

class CountryListObserver(private val fragment: CountrySelectionFragment) : Observer<List<CountryCityModel>?> {
    override fun onChanged(t: List<CountryCityModel>?) {
        t?.let {
            // An empty list shows the title text and a non-empty one hides it, but the list is
            // submitted to the adapter in both cases.
            if (it.isEmpty()) {
                fragment.binding.titleText.show()
            } else {
                fragment.binding.titleText.hide()
            }
            val adapter: CountryCityAdapter = fragment.countryAdapter
            adapter.submitList(it)
        }
    }
}
