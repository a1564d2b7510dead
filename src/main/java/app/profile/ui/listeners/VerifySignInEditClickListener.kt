/*
 * Handles the edit action on the sign-in OTP screen. It asks the fragment to pop its back stack
 * immediately, then posts a New SignUp metric marking the edit mobile/email input.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment
import com.selrivo.user.utilities.CommonUtility

class VerifySignInEditClickListener(private val fragment: VerifySignInOtpFragment) :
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
