package com.selrivo.user.modules.userprofile.ui

import android.os.CountDownTimer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show

/**
 * The sign-in code's 60-second resend countdown, restarted after each resend: the hint shows the
 * seconds left, then gives way to the resend link.
 */
class StartTimerCountDown(private val fragment: VerifySignInOtpFragment) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.context != null) {
            fragment.binding.otpOnCallHint.text =
                fragment.getString(R.string.resend_otp_after, millisUntilFinished / 1000)
            fragment.binding.otpOnCallHint.show()
            fragment.binding.resendOtpView.hide()
        }
    }

    override fun onFinish() {
        if (fragment.context != null) {
            fragment.binding.otpOnCallHint.hide()
            fragment.binding.resendOtpView.show()
        }
    }
}
