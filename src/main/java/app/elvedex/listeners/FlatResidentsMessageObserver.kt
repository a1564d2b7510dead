/*
 * Observer that hides the dialog's progress bar on every update and toasts the message only when
 * it is non-null. Like the other resident observers, it finds the bar through requireView, which
 * throws once the dialog has no view.
 */
package app.elvedex.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment
import com.selrivo.user.utilities.CommonUtility

class FlatResidentsMessageObserver(private val fragment: FlatResidentsDialogFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as String?
        fragment.requireView().findViewById<ProgressBar>(R.id.progressBarLayout).hide()
        if (message != null) {
            CommonUtility.showCompleteToast(message)
        }
    }
}
