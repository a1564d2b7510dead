/*
 * Stores each non-null flat from the observed LiveData on the contact list activity; a null
 * emission keeps the previously stored flat.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.ui.ContactListActivity

class ContactFlatObserver(private val activity: ContactListActivity) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            activity.flat = flat
        }
    }
}
