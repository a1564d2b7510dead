/*
 * Observer that hides the dialog's progress bar, then either dismisses the dialog with a notice
 * when the list is empty, or replaces its resident list and notifies the adapter.
 */
package app.elvedex.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment
import com.selrivo.user.utilities.CommonUtility

class FlatResidentsListObserver(private val fragment: FlatResidentsDialogFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Element type is whatever residentListData holds
        @Suppress("UNCHECKED_CAST")
        val residentList = o as List<Nothing>
        fragment.requireView().findViewById<ProgressBar>(R.id.progressBarLayout).hide()
        // A null update never reaches this check, because the non-null cast above throws first.
        if (residentList.isEmpty()) {
            CommonUtility.showCompleteToast(fragment.getString(R.string.no_resident_is_associated_with_the_flat))
            fragment.dismiss()
        } else {
            fragment.residentListData.clear()
            fragment.residentListData.addAll(residentList)
            // Without an adapter the new data is still kept, but no refresh is sent.
            if (fragment.residentsAdapter != null) {
                fragment.residentsAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
