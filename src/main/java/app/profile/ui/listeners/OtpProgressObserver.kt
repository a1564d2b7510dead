/*
 * Ends the sign-up progress spinner on VerifySignUpOtpFragment and shows any error message it
 * receives.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.utilities.CommonUtility

//OtpProgressObserver
class OtpProgressObserver(private val fragment:VerifySignUpOtpFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as String?
        val progressBarLayout = fragment.binding.lProgress.progressBar
        progressBarLayout.hide()
        // The spinner hides on every emission, null included. A non-null message is cleared from
        // signUpErrorMessage before the toast.
        if (message != null) {
            fragment.viewModel.signUpErrorMessage.value = null
            CommonUtility.showCompleteToast(message)
        }
    }
}
