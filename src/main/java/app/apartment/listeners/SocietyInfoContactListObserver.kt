/*
 * Shows the loaded phone contacts in the contact list fragment. It adds them to the fragment's
 * list, builds a new adapter over that list and sets it on the RecyclerView. Then it shows the
 * search view when there are contacts, or the empty layout when there are none. A null emission
 * changes nothing.
 */
package app.apartment.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactAdapter
import com.selrivo.user.modules.apartment.ui.SocietyInfoContactListFragment

class SocietyInfoContactListObserver(
    private val contactListFragment: SocietyInfoContactListFragment,
    private val callback: SocietyInfoCentreContactAdapter.AdapterCallback,
) : Observer<ArrayList<ContactModel>?> {
    override fun onChanged(list: ArrayList<ContactModel>?) {
        list?.let {
            // Contacts are appended rather than replacing the list, so each further emission adds
            // to what is already there.
            contactListFragment.contacts.addAll(list)
            // If the fragment has no context, the adapter becomes null and the RecyclerView is
            // given no adapter.
            contactListFragment.adapter =
                contactListFragment.context?.let {
                    SocietyInfoCentreContactAdapter(contactListFragment.contacts, it, callback)
                }
            contactListFragment.requireView().findViewById<RecyclerView>(R.id.list_contact)
                .setAdapter(contactListFragment.adapter)
            if (contactListFragment.contacts.isNotEmpty()) {
                contactListFragment.requireView().findViewById<CoordinatorLayout>(R.id.searchviewCL)
                    .setVisibility(View.VISIBLE)
                contactListFragment.requireView().findViewById<RelativeLayout>(R.id.layout_no_result)
                    .setVisibility(View.GONE)
                contactListFragment.requireView().findViewById<RelativeLayout>(R.id.listEmptyLayout)
                    .setVisibility(View.GONE)
                // With contacts to show, the no-result, empty and access-denied layouts are all
                // hidden.
                contactListFragment.setAccessDeniedVisible(false)
            } else {
                contactListFragment.requireView().findViewById<CoordinatorLayout>(R.id.searchviewCL)
                    .setVisibility(View.GONE)
                // The empty layout is shown only when the access-denied layout is not visible, so
                // a denied permission keeps its own message.
                if (contactListFragment.requireView().findViewById<RelativeLayout>(R.id.accessDeniedRL)
                        .getVisibility() != View.VISIBLE
                ) {
                    contactListFragment.requireView().findViewById<RelativeLayout>(R.id.listEmptyLayout)
                        .setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
