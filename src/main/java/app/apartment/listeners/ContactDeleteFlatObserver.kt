/*
 * Copies each non-null flat the observed LiveData emits into the contact-delete fragment, so later
 * actions use the latest flat.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactDeleteFragment
import com.selrivo.user.modules.flats.entity.Flat

class ContactDeleteFlatObserver(
    private val contactDeleteFragment: SocietyInfoCentreContactDeleteFragment,
) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        // A null emission is ignored, so the fragment keeps whatever flat it last received.
        if (flat != null) {
            contactDeleteFragment.flat = flat
        }
    }
}
