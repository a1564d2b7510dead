/*
 * Handles a tapped search suggestion: it hides the suggestion list, shows the map again and asks
 * the fragment's MapViewModel to resolve the place id.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.PlacesAdapter
import com.selrivo.user.modules.shared.entity.PlaceData

class PlaceAdapterCallBack(private val locationSelectionFragment: LocationSelectionMapFragment) :
    PlacesAdapter.AdapterCallback {

    override fun onPlaceSelected(placeData: PlaceData){
        locationSelectionFragment.let {
            it.mView.findViewById<RelativeLayout>(R.id.searchviewLayout).visibility = View.GONE
            it.mView.findViewById<ConstraintLayout>(R.id.mapviewLayout).visibility = View.VISIBLE

            // This depends on viewModel and placesClient, which the fragment assigns in
            // onActivityCreated.
            it.viewModel.updateMapFromPlaceId(placeData.id, it.placesClient)
        }
    }
}
