/*
 * Reacts to an error message from the city list load by hiding the progress spinner and showing
 * the message as a toast.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.utilities.CommonUtility

class CityGridErrorObserver(val citySelectionFragment: CitySelectionFragment)
    : Observer<String>{
    override fun onChanged(it: String?) {
        citySelectionFragment.binding.progressBar.root.hide()
        CommonUtility.showCompleteToast(it)
    }
}
