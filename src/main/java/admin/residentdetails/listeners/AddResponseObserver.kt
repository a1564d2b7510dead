/*
 * Handles the outcome of adding an approval by hiding the progress indicator. On success it shows
 * a green confirmation toast and closes the edit screen. On failure it shows the response's error
 * message and leaves the screen open for another try.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class AddResponseObserver(private val activity: AdminResidentDetailsEditActivity):
    Observer<Any?> {
    override fun onChanged(type: Any?) {
        val response = type as NetworkResponseData?
        Log.Companion.d("AdminResidentDetailsActivity", "getAddResponseObservable: onChanged: $type")
        // A null response is ignored entirely, so the progress indicator stays visible.
        response?.apply {
            activity.showProgress(false, null)
            if(success){
                CommonUtility.showGreenToast(activity.getString(R.string.approval_added_message))
                activity.finish()
            } else {
                CommonUtility.showCompleteToast(errorMessage)
            }
        }

    }


}
