/*
 * Stores the emitted society type's enum name on the fragment. The cast is non-null, so it expects
 * a value and a null emission fails.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.SocietySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType

class SocietyTypeObserver(private val fragment: SocietySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val societyType = value as SocietyType
        fragment.societyType = societyType.name
    }
}
