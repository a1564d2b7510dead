/*
 * Handles a loading message for city selection by hiding the progress bar and then showing the
 * value as a toast.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.CitySelectionFragment
import com.selrivo.user.utilities.CommonUtility

class CitySelectionLoadingObserver(private val fragment: CitySelectionFragment) : Observer<Any?> {
    override fun onChanged(message: Any?) {
        fragment.binding.progressBar.root.hide()
        // Casting to String? lets null through, while a value of any other type throws
        // ClassCastException.
        CommonUtility.showCompleteToast(message as String?)
    }
}
