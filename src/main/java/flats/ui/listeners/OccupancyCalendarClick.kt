/*
 * Click handler that opens the move-in calendar bottom sheet for occupancy selection.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.logging.Log

class OccupancyCalendarClick(private val fragment: OccupancySelectionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // With no calendar data yet, openMoveInCalendar runs first, and the dialog below is
            // shown only if data exists after that call.
            if (fragment.addYourHomeViewModel.calendarDialogData.value == null) {
                fragment.openMoveInCalendar()
            }
            // selectedDate is multiplied by 1000, so 86400 becomes 86400000.
            fragment.addYourHomeViewModel.calendarDialogData.value?.let {
                fragment.showDialogFragment(CalendarBottomDialogFragment.newInstanceWithDate("move_in_flat_signup", (it.selectedDate * 1000)), "CalendarBottomDialogFragment")
            }
        } catch (exception: IllegalStateException) {
            // An IllegalStateException is logged instead of propagating out of the click.
            Log.logException("OccupancySelectionFragment", exception.message, exception)
        }
    }
}
