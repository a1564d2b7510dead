/*
 * Handles the response to a right-to-forget request. Only responses tagged "RightToForgetActivity"
 * are acted on: they stop the progress indicator, then a success opens the OTP dialog fragment for
 * the activity's flat and a failure shows the error message as a toast.
 */
package app.profile.ui.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.RightToForgetActivity
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class RightToForgetOtpObserver(
    private val activity: RightToForgetActivity
) : Observer<NetworkResponseData> {

    override fun onChanged(responseData: NetworkResponseData) {
        // This tag is the one RightToForgetRequestClickListener passes to submitEraseRequest, so
        // responses carrying any other tag are skipped.
        if ("RightToForgetActivity" == responseData.tag) {
            activity.showProgress(false, null)

            if (responseData.success) {
                try {
                    activity.addDialogFragment(
                        RightToForgetOtpFragment().apply {
                            arguments = Bundle().apply {
                                // The qualified this is needed because inside the apply blocks a
                                // bare activity would resolve to the fragment's own activity
                                // property, not this observer's field.
                                putString("flatId", this@RightToForgetOtpObserver.activity.flatId)
                            }
                        },
                        "RightToForgetOtpFragment"
                    )
                } catch (e: IllegalStateException) {
                    // If adding the dialog throws IllegalStateException, it is only logged.
                    Log.instance.logException("RightToForgetActivity", e.message, e)
                }
            } else {
                CommonUtility.showCompleteToast(responseData.errorMessage)
            }
        }
    }
}
