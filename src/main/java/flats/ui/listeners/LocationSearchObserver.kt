/*
 * Updates the location search screen as the search bar changes state. Entering the first state
 * logs a search metric and empties the place suggestions. The state at ordinal 3 reveals the map
 * layout. The state at ordinal 2 clears the suggestions while the typed text is too short. The
 * emitted value must not be null, since it is force-unwrapped.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.LocationSelectionMapFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges
import com.selrivo.user.utilities.CommonUtility

class LocationSearchObserver(val locationSelectionFragment: LocationSelectionMapFragment)
    : Observer<SearchBarChanges>{
    override fun onChanged(it: SearchBarChanges?) {
        val value = it!!
        // search states are matched by their position in the state enum
        if (value.searchState.ordinal == 0) {
            locationSelectionFragment.postCustomMetricEvent("Add Home", CommonUtility.buildAddressFlatMap("Search location", null, null, null, null))
            locationSelectionFragment.places.clear()
            locationSelectionFragment.placesAdapter.notifyDataSetChanged()
        }
        when (value.searchState.ordinal) {
            3 -> {
                val mapViewLayout = locationSelectionFragment.mView.findViewById<ConstraintLayout>(R.id.mapviewLayout)
                mapViewLayout.show()
            }
            2 -> {
                val textValue = value.searchText
                // Counted after trimming: "  ab " trims to 2 characters and clears the list, while
                // "abc" leaves it as it is.
                if (textValue.trim().length <= 2) {
                    locationSelectionFragment.places.clear()
                    locationSelectionFragment.placesAdapter.notifyDataSetChanged()
                }
                if (locationSelectionFragment.selectedLatLng != null) {
                    locationSelectionFragment.viewModel
                    locationSelectionFragment.placesClient
                }
            }
        }
    }
}
