/*
 * Applies each non-null MixedCityModel to the city selection grid. It ends the first load,
 * installs a span lookup built from the model, and toggles the empty search state. It then submits
 * the filtered list to the adapter.
 */
package flats.ui.listeners

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.MixedCityModel
import com.selrivo.user.modules.flats.ui.adapters.CountryCityAdapter
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.MixedCitySpanSizeLookup

class CitySelectionMixedObserver(private val fragment: CitySelectionFragment) : Observer<Any?> {
    override fun onChanged(mixedCityModel: Any?) {
        mixedCityModel?.let {
            val model = it as MixedCityModel
            // The toolbar is updated only while the progress bar is still visible, so later values
            // that arrive with the bar already hidden skip this step.
            if (fragment.binding.progressBar.root.visibility == View.VISIBLE) {
                fragment.binding.progressBar.root.hide()
                fragment.updateToolbar(true)
            }
            (fragment.binding.recyclerViewCity.layoutManager as GridLayoutManager)
                .spanSizeLookup = MixedCitySpanSizeLookup(model)
            // An empty filtered list shows the search empty state, and the adapter still receives
            // that empty list below.
            if (model.filteredList.isEmpty()) {
                val currentQuery = fragment.addYourHomeViewModel.searchBarChanges.value
                fragment.binding.lSearchEmptyState.root.show()
            } else {
                fragment.hideEmptyState()
            }
            (fragment.cityAdapterLazy.value as CountryCityAdapter).submitList(model.filteredList)
        }
    }
}
