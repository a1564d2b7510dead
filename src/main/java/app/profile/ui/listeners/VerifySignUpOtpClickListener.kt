/*
 * Reads the code from the pin entry view of VerifySignUpOtpFragment. When the code is long enough,
 * it sends a sign-up request built from the fragment's fields on the view model's
 * businessExecutor.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.entity.SignUpReq
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpRequestTask
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

//VerifySignUpOtpClickListener
class VerifySignUpOtpClickListener(private val fragment: VerifySignUpOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.smsCode = CommonUtility.getTrimmedText(fragment.binding.pinEntryView)
        Log.debug("VerifyOtpFragment", "onVerifyButtonClicked: " + fragment.smsCode)

        // A null code counts as length 0. Any code shorter than 6 characters, such as "12345",
        // does nothing and shows no message. A code of 6 or more characters shows the progress bar
        // that OtpProgressObserver later hides.
        if ((fragment.smsCode?.length ?: 0) >= 6) {
        fragment.binding.lProgress.progressBar.show()

            val viewModel = fragment.viewModel
            val name = fragment.name
            val email = fragment.email
            val countryCode = fragment.countryCode
            val phone = fragment.number
            val otp = CommonUtility.getTrimmedText(fragment.binding.pinEntryView)
            val signUpReq = SignUpReq(name, phone, email, countryCode, otp)
            viewModel.businessExecutor.execute(SignUpRequestTask(viewModel, signUpReq))
        }
    }
}
