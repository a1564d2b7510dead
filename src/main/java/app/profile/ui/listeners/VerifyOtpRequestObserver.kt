/*
 * Acts on the OTP verification response during sign-up. When the response succeeds and the
 * fragment holds a PIN, it hides the progress bar, cancels the resend countdown and shows a
 * success toast. It then submits a SignUpRequestTask on the view model's business executor. A
 * failed response shows the error message instead.
 */
package app.profile.ui.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.entity.SignUpReq
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpRequestTask
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class VerifyOtpRequestObserver(private val fragment: VerifySignUpOtpFragment) : Observer<Any?> {
    override fun onChanged(networkResponseData: Any?) {
        // A null response or an empty fragment.pin skips everything, including hiding the progress
        // bar.
        val data = networkResponseData as NetworkResponseData?
        if (data != null && !TextUtils.isEmpty(fragment.pin)) {
            Log.d("VerifyOtpFragment", "requestOtpObserver")
            val progressLayout = fragment.binding.lProgress.progressBar
            progressLayout.hide()
            if (data.success) {
                if (fragment.timer != null) {
                    fragment.timer!!.cancel()
                }
                CommonUtility.showGreenToast(fragment.getString(R.string.otp_success_msg))
                val viewModel = fragment.viewModel
                // The OTP sent with the sign-up is the trimmed text of pinEntryView, not
                // fragment.pin, which only gates this branch.
                val signUpReq = SignUpReq(
                    fragment.name, fragment.number,
                    fragment.email, fragment.countryCode,
                    CommonUtility.getTrimmedText(fragment.binding.pinEntryView)
                )
                viewModel.businessExecutor.execute(SignUpRequestTask(viewModel, signUpReq))
            } else {
                CommonUtility.showCompleteToast(data.errorMessage)
            }
        }
    }
}
