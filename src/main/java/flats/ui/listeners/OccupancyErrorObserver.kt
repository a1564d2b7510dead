package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Observer for error messages.
 * Hides loading indicator and shows the message as a toast.
 *
 * @param fragment Parent OccupancySelectionFragment
 */
class OccupancyErrorObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The progress indicator is hidden and the toast shown even when the message is null.
        val message = value as String?
        fragment.showProgress(false)
        CommonUtility.showCompleteToast(message)
    }
}
