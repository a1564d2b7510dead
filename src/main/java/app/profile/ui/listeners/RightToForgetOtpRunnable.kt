/*
 * Runnable bound to one OTP fragment that resets and opens forgot-password, then stops the
 * fragment's timer and alters its resend button.
 */
package app.profile.ui.listeners

import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility

class RightToForgetOtpRunnable(private val fragment: RightToForgetOtpFragment) : Runnable {

    override fun run() {
        CommonUtility.resetAndOpenForgotPassword()
        fragment.stopTimer()
        fragment.alterResendButton()
    }

}
