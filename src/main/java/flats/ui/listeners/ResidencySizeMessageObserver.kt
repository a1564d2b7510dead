/*
 * When a non-null message arrives, hides the residency size screen's progress bar and forwards the
 * message to errorMessage on the shared add-your-home view model.
 */
package flats.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment

class ResidencySizeMessageObserver(private val fragment: ResidencySizeSelectionFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        t?.let {
            // requireView throws if the fragment has no view at this point.
            val progressBar = fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar)
            progressBar.hide()
            fragment.addYourHomeViewModel.errorMessage.postValue(it)
        }
    }
}
