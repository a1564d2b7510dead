/*
 * Puts each received code into the sign-in pin entry view; an empty code is ignored, so it never
 * clears what is already there.
 */
package app.profile.ui.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment

class VerifySignInOtpObserver(val verifySignInOtpFragment: VerifySignInOtpFragment) :
    Observer<String> {
    override fun onChanged(otp: String) {
        verifySignInOtpFragment.run {
            if (!TextUtils.isEmpty(otp)) {
                binding.pinEntryView.setText(otp)
            }
        }
    }
}
