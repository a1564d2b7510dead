/*
 * Fills the contact list when contacts arrive. It hides the progress indicator, appends the
 * emitted list to the activity's contacts, and builds a fresh adapter over them for the recycler
 * view. It then shows or hides the empty-state views based on the total count.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.modules.visitors.ui.adapter.SelriVoUserContactAdapter
import com.selrivo.user.utilities.logging.Log

class ContactsObserver(
    private val activity: ContactListActivity
) : Observer<List<ContactModel>> {

    override fun onChanged(list: List<ContactModel>) {
        Log.debug("ContactListActivity", "getContactsObservable: onChanged")
        activity.showProgress(false, null)
        // Contacts are appended, not replaced, so each emission adds to what the list already
        // holds; for example, two emissions of 3 contacts leave 6 entries.
        activity.contacts.addAll(list)
        // A new adapter is created on every emission instead of notifying the existing one.
        activity.contactAdapter = SelriVoUserContactAdapter(activity, activity.contacts, activity.checkListCallback)
        activity.binding.recyclerView.adapter = activity.contactAdapter
        // The count is checked on the accumulated list, not the incoming one, so an empty emission
        // after earlier contacts still hides the empty views.
        if (activity.contacts.size > 0) {
            activity.binding.emptyStateLayout.root.visibility = View.GONE
            activity.binding.listEmptyLayout.visibility = View.GONE
            activity.setLoadingVisible(false)
        } else if (activity.binding.permissionDeniedLayout.root.visibility != View.VISIBLE) {
            // No contacts and the permission layout is hidden: show the empty text
            activity.binding.listEmptyLayout.visibility = View.VISIBLE
        }
    }
}
