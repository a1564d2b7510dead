/*
 * Copies each emitted string into the fragment's owner email, turning null into an empty string so
 * the field is never left null.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

class FlatResultQueryObserver(val flatResultFragment: FlatResultFragment)
    : Observer<String>{
    override fun onChanged(it: String?) {
        if (it == null) flatResultFragment.ownerEmail = "" else flatResultFragment.ownerEmail = it
    }
}
