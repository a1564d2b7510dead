/*
 * Sets the occupancy fragment's actionsEnabled flag from each non-null value.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyActionsEnabledObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Only a value equal to the string "1" enables the actions, and any other non-null value
        // disables them.
        data?.let { fragment.actionsEnabled = "1" == it }
    }
}
