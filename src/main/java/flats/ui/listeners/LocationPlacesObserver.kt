/*
 * Replaces the map fragment's places list with each non-null search result. It shows the search
 * layout, toggles the error message by whether the list is empty, and refreshes placesAdapter.
 */
package flats.ui.listeners

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import android.widget.RelativeLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.LocationSelectionMapFragment
import com.selrivo.user.modules.shared.entity.PlaceData

/**
 * Shows search results and updates empty-state based on data availability.
 */
internal class LocationPlacesObserver(private val fragment: LocationSelectionMapFragment) :
    Observer<ArrayList<PlaceData>?> {
    override fun onChanged(it: ArrayList<PlaceData>?) {
        if (it == null) return
        // The search layout is shown for every non-null list, including an empty one.
        fragment.mView.findViewById<RelativeLayout>(R.id.searchviewLayout).show()
        // Clearing first replaces the earlier results instead of appending to them.
        fragment.places.clear()
        fragment.places.addAll(it)
        // An empty list shows error_message; one or more places hide it.
        if (fragment.places.size > 0) {
            fragment.mView.findViewById<AppCompatTextView>(R.id.error_message).hide()
        } else {
            fragment.mView.findViewById<AppCompatTextView>(R.id.error_message).show()
        }
        // The whole list is redrawn after its contents change.
        fragment.placesAdapter.notifyDataSetChanged()
    }
}
