/*
 * Forwards each non-null map address to the map fragment's applyMapAddress, without moving the
 * camera.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.LocationSelectionMapFragment
import com.selrivo.user.modules.shared.entity.MapAddressData

/**
 * Applies the received map address to the fragment.
 */
internal class LocationAddressObserver(private val fragment: LocationSelectionMapFragment) :
    Observer<MapAddressData?> {
    override fun onChanged(addressData: MapAddressData?) {
        // Null emissions are dropped.
        addressData?.let(fragment::applyMapAddress)
    }
}
