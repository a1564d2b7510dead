/*
 * Ends the flat-selection progress on every error emission and shows a toast only for a non-null
 * message, so a null emission just hides the progress.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer

import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment
import com.selrivo.user.utilities.CommonUtility

class FlatSelectionErrorObserver(private val fragment: FlatSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val message = value as String?

        fragment.showProgress(false)

        message?.let {
            CommonUtility.showCompleteToast(it)
        }
    }
}
