/*
 * Records the chosen society's id on the occupancy fragment. A null emission is skipped, so the id
 * from the last non-null society stays.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancySocietyObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val selectedSociety = value as SocietyPojo?
        selectedSociety?.let { society ->
            fragment.societyId = society.societyId
        }
    }
}
