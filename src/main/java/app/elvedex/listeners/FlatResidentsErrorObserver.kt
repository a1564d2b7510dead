/*
 * Observer for resident-list errors: it hides the dialog's progress bar and toasts the message
 * from a non-null ListMetaLiveData. Because the bar is found through requireView, an update that
 * arrives after the dialog's view is gone throws IllegalStateException.
 */
package app.elvedex.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData
import com.selrivo.user.utilities.CommonUtility

class FlatResidentsErrorObserver(private val fragment: FlatResidentsDialogFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val metaLiveData = o as ListMetaLiveData?
        fragment.requireView().findViewById<ProgressBar>(R.id.progressBarLayout).hide()
        if (metaLiveData != null) {
            CommonUtility.showCompleteToast(
                metaLiveData.message)
        }
    }
}
