/*
 * Opens a calendar bottom sheet on the given OccupancySelectionFragment when shared fragment data
 * arrives. Only data tagged CalendarBottomDialogFragment is handled, and its payload is cast to
 * OpenCalendarDialogData. A minimum date selects the range-limited factory; otherwise the
 * date-only factory is used. Both paths show the dialog under the same tag. An
 * IllegalStateException from creating or showing the dialog is logged and not rethrown.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.entity.OpenCalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for calendar dialog fragment data.
 * Shows the shared CalendarBottomDialogFragment for date selection.
 *
 * @param fragment Parent OccupancySelectionFragment
 */
class OccupancyCalendarObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragmentData = value as FragmentData?
        if (fragmentData != null) {
            Log.instance.log(TAG, "shareFragmentDataObservable: " + fragmentData.tag)
            if (fragmentData.tag == "CalendarBottomDialogFragment") {
                // A payload of any other type throws ClassCastException here, before the try
                // block, so that failure is not caught below.
                val openCalendarDialogData = fragmentData.payload as OpenCalendarDialogData
                try {
                    if (openCalendarDialogData.minDate != null) {
                        val calendarBottomDialogFragment = CalendarBottomDialogFragment.newInstanceWithRange(
                            openCalendarDialogData.tag,
                            openCalendarDialogData.date,
                            openCalendarDialogData.minDate
                        )
                        fragment.showDialogFragment(calendarBottomDialogFragment, "CalendarBottomDialogFragment")
                    } else {
                        val calendarBottomDialogFragment2 = CalendarBottomDialogFragment.newInstanceWithDate(
                            openCalendarDialogData.tag,
                            openCalendarDialogData.date
                        )
                        fragment.showDialogFragment(calendarBottomDialogFragment2, "CalendarBottomDialogFragment")
                    }
                } catch (e: IllegalStateException) {
                    // The exception is logged and dropped, so no dialog is shown for this value.
                    Log.instance.logError("OccupancySelectionFragment", e.message, e)
                }
            }
        }
    }

    companion object {
        private const val TAG = "OccupancySelectionFragment"
    }
}
