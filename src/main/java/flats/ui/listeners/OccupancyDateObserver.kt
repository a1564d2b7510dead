package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

/**
 * Observer for selected date from calendar popup.
 * Formats the selected date and shows it in the fragment.
 *
 * @param fragment Parent OccupancySelectionFragment with date text view
 */
class OccupancyDateObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    /**
     * Multiplying by 1000 turns seconds into milliseconds for the formatter, e.g. 90 becomes
     * 90000.
     */
    override fun onChanged(result: Any?) {
        // A null result leaves the text unchanged.
        val selectedDate = result as CalendarDialogData?
        if (selectedDate != null) {
            // The selected date is in seconds
            fragment.binding.titleText.text = fragment.dateFormat
                .format(selectedDate.selectedDate * 1000)
        }
    }
}
