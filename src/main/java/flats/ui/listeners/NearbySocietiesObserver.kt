/*
 * Renders a nearby societies result on the search screen, looking up views by id in the fragment's
 * mView on each call. An empty result switches to the city selection layout. Otherwise the
 * fragment's societies list is refilled, the first society's cityId becomes the selected city, and
 * the adapter is refreshed.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.NearbySocieties
import com.selrivo.user.modules.flats.entity.NearbySocietiesPojo
import com.selrivo.user.modules.flats.ui.fragments.NearbySocietySearchFragment

class NearbySocietiesObserver(private val fragment: NearbySocietySearchFragment) : Observer<Any?> {
    override fun onChanged(nearbySocieties: Any?) {
        val progressBar = fragment.mView.findViewById<ConstraintLayout>(R.id.progressBar)
        progressBar.hide()
        // A null value only stops the spinner and leaves the list and both layouts as they were.
        if (nearbySocieties != null) {
            // The list is cleared before either branch runs, so an empty result also empties the
            // list held by the fragment.
            fragment.societies.clear()
            if ((nearbySocieties as NearbySocieties).societies.isEmpty()) {
                val nearByCL = fragment.mView.findViewById<ConstraintLayout>(R.id.nearBySocietyCL)
                nearByCL.hide()
                val flatCL = fragment.mView.findViewById<ConstraintLayout>(R.id.selectCityCL)
                flatCL.show()
                NearbySocietySearchFragment.updateToolbar(fragment, false, false)
            } else {
                val selectCityCL = fragment.mView.findViewById<ConstraintLayout>(R.id.selectCityCL)
                selectCityCL.hide()
                val nearByCL = fragment.mView.findViewById<ConstraintLayout>(R.id.nearBySocietyCL)
                nearByCL.show()
                fragment.societies.addAll(nearbySocieties.societies)
                // The cast assumes the first entry is a NearbySocietiesPojo, and a null cityId
                // keeps the previously selected city.
                val cityId = (nearbySocieties.societies[0] as NearbySocietiesPojo).cityId
                if (cityId != null) {
                    fragment.selectedCityId = cityId
                }
                NearbySocietySearchFragment.updateToolbar(fragment, false, false)
                fragment.nearbySocietyAdapter.notifyDataSetChanged()
            }
        }
    }
}
