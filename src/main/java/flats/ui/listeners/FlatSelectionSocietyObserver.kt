/*
 * Keeps the fragment's societyId matched to the chosen society. A null emission leaves the
 * previous id in place instead of clearing it.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment

class FlatSelectionSocietyObserver(private val fragment: FlatSelectionFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        val selectedSociety = value as SocietyPojo?

        selectedSociety?.let {
            fragment.societyId = it.societyId
        }
    }
}
