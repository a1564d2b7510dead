/*
 * Reacts to the result of an OTP request for VerifySignInOtpFragment, and only once the fragment
 * holds a pin. It hides the progress bar. On success it cancels the fragment's timer and
 * republishes the fragment's ForgotPwdData into the view model with the third argument set to 3.
 * On failure it shows certain connectivity and busy-server messages as a toast, and writes any
 * other message to the view model's passwordText.
 */
package app.profile.ui.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPwdData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class OtpRequestObserver(private val fragment: VerifySignInOtpFragment) : Observer<NetworkResponseData> {

    override fun onChanged(t: NetworkResponseData) {
        // The pin is set by VerifySignInOtpClickListener before verification starts, so results
        // that arrive while the pin is null or empty are ignored.
        if (!TextUtils.isEmpty(fragment.pin)) {
            Log.d("VerifySignUpOtpFragment", "requestOtpObserver")
            fragment.binding.lProgress.progressBar.hide()
            if (t.success) {
                if (fragment.timer != null) {
                    fragment.timer!!.cancel()
                }
                // Every other field is copied from fragment.forgotPwdData, which must be non-null
                // here or the !! throws.
                fragment.getViewModel().forgotPwdData.value = (ForgotPwdData(
                    fragment.forgotPwdData!!.number, fragment.forgotPwdData!!.email,
                    3, fragment.forgotPwdData!!.oldPwd,
                    fragment.forgotPwdData!!.countryCode, fragment.forgotPwdData!!.isFromMobile
                ))
            } else {
                // These are exact string matches, so a message that differs in any character goes
                // to passwordText instead of a toast.
                if (t.errorMessage == "Please check your network connection or try after sometime." || t.errorMessage == "Acme servers are busy, please wait for a moment and try again." || t.errorMessage == "Acme servers are busy, please wait for a moment and try again." || t.errorMessage == "Please check your network connection.") {
                    CommonUtility.showCompleteToast(t.errorMessage)
                } else {
                    fragment.getViewModel().passwordText.value = t.errorMessage
                }
            }
        }
    }
}
