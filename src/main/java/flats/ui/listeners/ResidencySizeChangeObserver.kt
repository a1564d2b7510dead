/*
 * Every NetworkResponseData emission makes the ResidencySizeSelectionFragment restart to splash;
 * the value itself is never inspected.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData

class ResidencySizeChangeObserver(private val fragment: ResidencySizeSelectionFragment) : Observer<NetworkResponseData> {
    override fun onChanged(t: NetworkResponseData) {
        fragment.restartToSplash()
    }
}
