/*
 * Hides the progress bar on the sign-up OTP verification screen once any non-null sign-up info
 * arrives. The data's content is only logged, and null emissions leave the bar unchanged.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpInfoData
import com.selrivo.user.utilities.logging.Log

class VerifyOtpProgressObserver(
    private val fragment: VerifySignUpOtpFragment
) : Observer<SignUpInfoData?> {

    override fun onChanged(data: SignUpInfoData?) {
        Log.instance.debug("VerifyOtpFragment", "onChanged: $data")
        data?.let {
            fragment.binding.lProgress.progressBar.hide()
        }
    }
}
