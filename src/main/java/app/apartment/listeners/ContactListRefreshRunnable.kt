/*
 * Lets the contact list fragment's contact loading be scheduled as a Runnable.
 */
package app.apartment.listeners

import com.selrivo.user.modules.apartment.ui.SocietyInfoContactListFragment

class ContactListRefreshRunnable(private val contactListFragment: SocietyInfoContactListFragment) : Runnable {
    override fun run() = contactListFragment.loadContacts()
}
