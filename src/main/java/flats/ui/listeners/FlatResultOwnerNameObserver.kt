/*
 * Stores each emitted user name as the fragment's ownerName, with null replaced by an empty
 * string.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultOwnerNameObserver(private val fragment: FlatResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val userName = value as String?
        fragment.ownerName = userName ?: ""
    }
}
