/*
 * Keeps the result fragment's user type in step with the chosen society type by storing its name;
 * a null emission leaves the previous value in place.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType

class FlatResultSocietyTypeObserver(val flatResultFragment: FlatResultFragment)
    : Observer<SocietyType>{
    override fun onChanged(it: SocietyType?) {
        if (it != null)
            flatResultFragment.userType = it.name
    }
}
