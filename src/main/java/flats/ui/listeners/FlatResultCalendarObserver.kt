/*
 * Copies the selected date from the calendar dialog data into the flat result fragment's
 * pendingRequestId.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Stores the date chosen in the calendar dialog.
 */
internal class FlatResultCalendarObserver(
    private val fragment: FlatResultFragment
) : Observer<CalendarDialogData?> {
    override fun onChanged(data: CalendarDialogData?) {
        // Null data keeps whatever value was stored before.
        data?.let { fragment.pendingRequestId = it.selectedDate }
    }
}
