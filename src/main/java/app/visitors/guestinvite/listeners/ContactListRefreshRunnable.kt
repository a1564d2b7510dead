/*
 * A Runnable that asks the contact list activity to request its contacts again when it runs.
 */
package app.visitors.guestinvite.listeners

import com.selrivo.user.modules.visitors.ui.ContactListActivity

class ContactListRefreshRunnable(
    private val activity: ContactListActivity
) : Runnable {

    override fun run() {
        activity.requestContacts()
    }
}
