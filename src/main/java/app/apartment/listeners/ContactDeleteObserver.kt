/*
 * Handles the delete view model's result for SocietyInfoCentreContactDeleteFragment: it hides the
 * spinner that ContactDeleteClickListener showed and toasts the message of a failure.
 */
package app.apartment.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.DeleteContactFailure
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactDeleteFragment
import com.selrivo.user.utilities.CommonUtility

class ContactDeleteObserver(val fragment: SocietyInfoCentreContactDeleteFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any value other than a DeleteContactFailure or null fails this cast; null still hides
        // the spinner but shows no toast.
        val buildingFailure = value as DeleteContactFailure?
        val progressBar = fragment.findCachedView(R.id.pBarBuild) as ProgressBar
        progressBar.hide()
        if (buildingFailure != null) {
            CommonUtility.showCompleteToast(buildingFailure.message)
        }
    }
}
