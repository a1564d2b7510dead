package app.profile.ui.listeners

import android.view.View
import app.userprofile.tasks.ProfileFlatFetchTask
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.utilities.CommonUtility

class VerifySignInOtpResendClickListener(val verifySignInOtpFragment: VerifySignInOtpFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        verifySignInOtpFragment.apply {
            postCustomMetricEvent(
                "New SignUp",
                CommonUtility.buildInputMap(null, "resend OTP")
            )
            // The field is cleared and the SMS retriever restarted so the resent code lands in an
            // empty input.
            binding.pinEntryView.setText("")
            val context = AppController.getAppContext()
            SmsRetriever.getClient(context).startSmsRetriever()
            pin = "1"
            binding.lProgress.progressBar.show()
            with(getViewModel()) {
                // The code is asked for again for the stored number, or for the email when the
                // user is not verifying from mobile, with the country code. forgotPwdData must
                // already be set, or this throws.
                businessExecutor.execute(
                    ProfileFlatFetchTask(
                        if (this@apply.forgotPwdData!!.isFromMobile) this@apply.forgotPwdData!!.number
                        else this@apply.forgotPwdData!!.email,
                        this@apply.forgotPwdData!!.countryCode
                    )
                )
            }
        }

    }
}
