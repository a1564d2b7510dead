/*
 * Decides whether a resend click on VerifySignUpOtpFragment may go on to request a new code.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.userprofile.entity.UserProfileViewEffect
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment

//ResendOtpClickListener
class ResendOtpClickListener(private val fragment: VerifySignUpOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Because canResend is compared with true, both false and null post a default
        // UserProfileViewEffect. Only true hands the click to VerifySignUpOtpResendClickListener.
        if (fragment.canResend != true) {
            fragment.viewModel.viewEffect.value = (ContentWrapper(UserProfileViewEffect()))
        } else {
            VerifySignUpOtpResendClickListener(fragment).onClick(v)
        }
    }
}
