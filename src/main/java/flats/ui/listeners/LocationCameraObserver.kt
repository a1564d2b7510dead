/*
 * Applies a received map address to the location fragment, then animates the map camera to the
 * fragment's selected position at zoom level 15.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.selrivo.user.modules.flats.ui.fragments.LocationSelectionMapFragment
import com.selrivo.user.modules.shared.entity.MapAddressData

/**
 * Applies the received address and moves the map to the selected position.
 */
internal class LocationCameraObserver(private val fragment: LocationSelectionMapFragment) :
    Observer<MapAddressData?> {
    override fun onChanged(addressData: MapAddressData?) {
        if (addressData == null) return
        fragment.applyMapAddress(addressData)
        // The camera moves only when both selectedLatLng and googleMap are non-null.
        // selectedLatLng is read after applyMapAddress, so it reflects that call.
        fragment.selectedLatLng?.let { latLng ->
            fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }
}
