/*
 * Keeps the popup fragment's flat in step with the observed LiveData; a null emission is ignored,
 * so the last non-null flat stays.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment
import com.selrivo.user.modules.flats.entity.Flat

class FlatChangeObserver(private val fragment: SocietyInfoCentreContactRecommendPopupFragment) :
    Observer<Flat> {
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            fragment.flat = flat
        }
    }
}
