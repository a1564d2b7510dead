/*
 * Each tap resends the OTP, then restarts the countdown on the right-to-forget fragment.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment

class RightToForgetOtpClickListener(private val fragment: RightToForgetOtpFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.resendOtp()
        fragment.startCountdown()
    }
}
