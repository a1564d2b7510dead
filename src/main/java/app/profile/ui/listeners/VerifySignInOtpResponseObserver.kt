/*
 * Observes the resend-OTP response for the sign-in OTP fragment and hides the progress bar. On
 * success it replaces the fragment's timer with a new StartTimerCountDown and starts it; on
 * failure it shows the error as a toast.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.events.manager.ForgetPasswordResponse
import com.selrivo.user.modules.userprofile.ui.StartTimerCountDown
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class VerifySignInOtpResponseObserver(private val fragment: VerifySignInOtpFragment) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast throws if t is null or is not a ForgetPasswordResponse.
        val response = t as ForgetPasswordResponse
        Log.logger.debug("VerifySignUpOtpFragment", "getResendOtpResponse: onChanged: $response")
        with(fragment.binding) {
            lProgress.progressBar.hide()
            if (response.isSuccess) {
                fragment.timer = StartTimerCountDown(fragment)
                fragment.timer!!.start()
            } else {
                CommonUtility.showCompleteToast(response.errorMessage)
            }
        }
    }

}
