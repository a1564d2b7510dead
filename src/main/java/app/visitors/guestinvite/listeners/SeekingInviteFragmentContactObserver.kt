/*
 * Observes the chosen host contact for the seeking-invite fragment. It stores the contact and,
 * once a visit date is set, rebuilds the visit description from the contact's name.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment

class SeekingInviteFragmentContactObserver(private val fragment: SeekingInviteFragment) : Observer<ContactModel> {

    override fun onChanged(contact: ContactModel) {
        fragment.apply {
            hostContact = contact
            selectedVisitDate?.let { buildVisitDescription(contact.name, it) }
        }
    }
}
