/*
 * Reacts to the result of an approval request on the resident edit screen. It ends the progress
 * display, then either shows a success toast and closes the screen, or shows the server's error
 * text.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ApproveResponseObserver(
    private val activity: AdminResidentDetailsEditActivity
) : Observer<NetworkResponseData?> {

    override fun onChanged(datas: NetworkResponseData?) {
        AdminResidentDetailsEditActivity.DEFAULT_VALUE
        Log.debug(
            "AdminResidentDetailsActivity",
            "getApproveResponseObservable: onChanged: $datas"
        )
        // A null emission is ignored, so the progress indicator stays up until a non-null result
        // arrives.
        if (datas != null) {
            activity.showProgress(false, null)
            if (datas.success) {
                CommonUtility.showGreenToast(activity.getString(R.string.approval_accept_message))
                // The screen closes only after a successful approval; on failure the user stays on
                // the form.
                activity.finish()
            } else {
                CommonUtility.showCompleteToast(datas.errorMessage)
            }
        }
    }
}
