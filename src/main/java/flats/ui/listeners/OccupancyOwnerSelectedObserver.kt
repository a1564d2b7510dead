/*
 * Copies each emitted flag onto the fragment's ownerSelected and keeps null as null instead of
 * treating it as false.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyOwnerSelectedObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isSelected = value as Boolean?
        fragment.ownerSelected = isSelected
    }
}
