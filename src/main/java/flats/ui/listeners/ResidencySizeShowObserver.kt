/*
 * Calls submitResidencySize for each true emission and ignores both false and null.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment

class ResidencySizeShowObserver(private val fragment: ResidencySizeSelectionFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t != null && t) {
            fragment.submitResidencySize()
        }
    }
}
