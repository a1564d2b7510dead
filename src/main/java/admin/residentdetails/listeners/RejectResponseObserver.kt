/*
 * Handles the result of an applicant action request. Every emission hides the progress bar. On
 * success it shows a reject or accept toast based on selectedFlatId and closes the screen. A
 * failed response shows its error message and leaves the screen open.
 */
package admin.residentdetails.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class RejectResponseObserver(private val activity: ApplicantDetailActivity) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val data = response as NetworkResponseData?
        Log.info("ApplicantDetailActivity", "getRejectResponseObservable: onChanged:")
        (activity.`_$_findCachedViewById`(R.id.progressBarLayout) as ProgressBar).hide()
        if (data != null) {
            if (data.success) {
                // "D" is the value ApplicantRejectClickListener stores. Any other non-null value
                // gets the accept message, and null gives no toast but still finishes the
                // activity.
                val status = activity.selectedFlatId
                if (status != null) {
                    if ("D" == status) {
                        CommonUtility.showGreenToastWithBackground(activity.getString(R.string.approval_reject_message))
                    } else {
                        CommonUtility.showGreenToastWithBackground(activity.getString(R.string.approval_accept_message))
                    }
                }
                activity.finish()
            } else {
                CommonUtility.showErrorMessage(data.errorMessage)
            }
        }
    }
}
