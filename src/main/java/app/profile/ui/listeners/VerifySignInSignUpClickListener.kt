/*
 * Handles the sign-up action on the sign-in OTP screen the same way the edit listener does. The
 * fragment pops its back stack immediately, then a New SignUp metric is posted with the same edit
 * mobile/email input.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.utilities.CommonUtility

class VerifySignInSignUpClickListener(private val fragment: VerifySignInOtpFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.popBackStackImmediate()
        fragment.postCustomMetricEvent(
            "New SignUp",
            CommonUtility.buildInputMap(
                null,
                "edit mobile/email"
            )
        )
    }

}
