/*
 * Handles the reply to a request to resend the sign-up OTP: it hides the fragment's progress bar,
 * then a success restarts the countdown timer and a failure shows the error message as a toast.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ResendOtpResponseObserver(private val fragment: VerifySignUpOtpFragment) :
    Observer<Any?> {
    override fun onChanged(networkResponseData: Any?) {
        // The cast throws ClassCastException for a non-null value that is not NetworkResponseData.
        val response = networkResponseData as NetworkResponseData?
        Log.d("VerifyOtpFragment", "getResendOtpResponse: onChanged: $response")
        // A null value changes nothing, so the progress bar stays visible.
        if (response != null) {
            val progressLayout = fragment.binding.lProgress.progressBar
            progressLayout.hide()
            if (response.success) {
                // A successful resend stores a new timer in timer, which is the field the
                // verify observer cancels before sign-up.
                fragment.timer = VerifySignUpOtpFragment.OtpTimer(fragment)
                fragment.timer!!.start()
            } else {
                CommonUtility.showCompleteToast(response.errorMessage)
            }
        }
    }
}
