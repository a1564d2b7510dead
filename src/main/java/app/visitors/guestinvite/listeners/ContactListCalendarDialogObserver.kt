/*
 * Opens the calendar bottom sheet on the contact list activity when a FragmentData tagged
 * "CalendarBottomDialogFragment" is emitted, seeding it with the payload's source and selected
 * date.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.utilities.logging.Log

class ContactListCalendarDialogObserver(
    private val activity: ContactListActivity
) : Observer<FragmentData?> {

    override fun onChanged(fragmentData: FragmentData?) {
        // Null values and every other tag are ignored, so this observer can share a stream with
        // other fragment requests.
        if (fragmentData == null || fragmentData.tag != "CalendarBottomDialogFragment") return
        
        // The payload is cast without a check, so any emission with this tag must carry a
        // CalendarDialogData.
        val data = fragmentData.payload as CalendarDialogData
        // An IllegalStateException from adding the dialog fragment is logged instead of
        // propagating out of the observer.
        try {
            activity.addDialogFragment(
                CalendarBottomDialogFragment.newInstanceWithDate(data.source, data.selectedDate),
                "CalendarBottomDialogFragment"
            )
        } catch (e: IllegalStateException) {
            Log.error("ContactListActivity", e.message, e)
        }
    }
}
