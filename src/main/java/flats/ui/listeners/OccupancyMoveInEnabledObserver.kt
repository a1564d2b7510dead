/*
 * Sets the occupancy fragment's moveInEnabled flag from a string value.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

/**
 * Stores whether the received flag equals "1".
 */
internal class OccupancyMoveInEnabledObserver(
    private val fragment: OccupancySelectionFragment
) : Observer<String?> {
    override fun onChanged(flag: String?) {
        flag?.let {
            // Only exactly "1" enables it; "0", "true" or any other string disables it, and null
            // keeps the current value.
            fragment.moveInEnabled = (it == "1")
        }
    }
}
