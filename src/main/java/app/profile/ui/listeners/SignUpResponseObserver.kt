/*
 * Handles the sign-up response for VerifySignUpOtpFragment.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.entity.SignUpResponse
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.utilities.CommonUtility

//SignUpResponseObserver
class SignUpResponseObserver(private val fragment: VerifySignUpOtpFragment) : Observer<Any?>{
    override fun onChanged(o: Any?) {
        val response = o as SignUpResponse?
        if (response != null) {
            // Only a message exactly equal to "success" counts. With the literal on the left, a
            // null message falls through to the failure toast. On success, OTP data is posted with
            // the fragment's email and number and the value 2.
            if ("success" == response.message) {
                fragment.viewModel.postOtpData(fragment.email, fragment.number, 2)
            } else {
                CommonUtility.showCompleteToast(fragment.getString(R.string.signup_failed))
            }
        }
    }
}
