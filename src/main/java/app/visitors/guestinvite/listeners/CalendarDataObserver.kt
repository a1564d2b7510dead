/*
 * When a calendar selection arrives, rebuilds the fragment's visit description from the host
 * contact's name and the selected date. A null selection, a missing host contact or a contact
 * without a name leaves the description unchanged.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment

class CalendarDataObserver(private val fragment: SeekingInviteFragment) : Observer<CalendarDialogData?> {
    override fun onChanged(data: CalendarDialogData?) {
        if (data != null) {
            val selectedDate = data.selectedDate
            val contact = fragment.hostContact
            if (contact?.name != null) {
                fragment.buildVisitDescription(contact.name, selectedDate)
            }
        }
    }
}
