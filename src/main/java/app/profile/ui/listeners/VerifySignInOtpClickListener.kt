/*
 * Starts OTP verification when the verify button is clicked. A long enough pin is stored as
 * oldPwd, progress is shown, and a VerifyOtpTask is submitted on the view model's
 * businessExecutor, followed by a metric event. The pin saved on the fragment is what
 * OtpRequestObserver checks before it handles a result.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.VerifyOtpTask
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class VerifySignInOtpClickListener(private val fragment: VerifySignInOtpFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = fragment.binding
        fragment.pin = CommonUtility.getTrimmedText(binding.pinEntryView)
        Log.d("VerifySignUpOtpFragment", "onVerifyButtonClicked: " + fragment.pin)
        // A null pin counts as length 0, so empty or short input does nothing: "12345" is skipped,
        // while "123456" or anything longer proceeds.
        if (fragment.pin?.length ?: 0 >= 6) {
            // forgotPwdData must be non-null at this point, or the !! throws before any work
            // starts.
            fragment.forgotPwdData!!.oldPwd = fragment.pin!!
            fragment.binding.lProgress.progressBar.show()
            // When isFromMobile is true the task is keyed by phone number, otherwise by email;
            // both branches pass countryCode and the same pin.
            if (fragment.forgotPwdData != null && fragment.forgotPwdData!!.isFromMobile) {
                fragment.getViewModel().businessExecutor.execute(
                    VerifyOtpTask(
                        fragment.getViewModel(), fragment.forgotPwdData!!.number,
                        fragment.forgotPwdData!!.countryCode, fragment.pin))
            } else {
                fragment.getViewModel().businessExecutor.execute(
                    VerifyOtpTask(
                        fragment.getViewModel(), fragment.forgotPwdData!!.email, fragment.forgotPwdData!!.countryCode,
                        fragment.pin))
            }
            fragment.postCustomMetricEvent(
                "New SignUp", CommonUtility.buildInputMap(
                    null, "otp submit"))
        }
    }
}
