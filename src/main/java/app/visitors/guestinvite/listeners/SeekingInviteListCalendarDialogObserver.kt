/*
 * Watches fragment events for the seeking-invite list. When an event carries the calendar dialog
 * tag, it opens a calendar bottom sheet preset with the event's source and selected date.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.visitors.ui.SeekingInviteList
import com.selrivo.user.utilities.logging.Log

class SeekingInviteListCalendarDialogObserver(private val seekingInviteList: SeekingInviteList) : Observer<Any> {

    companion object {
        /**
         * Used both to filter incoming events and as the tag of the added dialog fragment.
         */
        private const val CALENDAR_DIALOG_FRAGMENT_TAG = "CalendarBottomDialogFragment"
    }


    override fun onChanged(data: Any?) {
        val fragmentData: FragmentData? = data as FragmentData?
        if (fragmentData != null && fragmentData.tag == CALENDAR_DIALOG_FRAGMENT_TAG) {
            val calendarDialogData = fragmentData.payload as CalendarDialogData

            // An IllegalStateException from adding the dialog is only logged, so the dialog is
            // skipped instead of crashing the screen.
            try {
                seekingInviteList.addDialogFragment(
                    CalendarBottomDialogFragment.newInstanceWithDate(
                        calendarDialogData.source,
                        calendarDialogData.selectedDate
                    ),
                    CALENDAR_DIALOG_FRAGMENT_TAG
                )
            } catch (e: IllegalStateException) {
                Log.d("ContactListActivity", e.message, e)
            }
        }
    }
}
