/*
 * Copies an observed one-time code into the pin entry view of VerifySignUpOtpFragment.
 */
package app.profile.ui.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment

//OtpFieldObserver
class OtpFieldObserver(private val fragment: VerifySignUpOtpFragment): Observer<Any?> {
    override fun onChanged(o: Any?) {
        val otp = o as String?
        if (!TextUtils.isEmpty(otp)) {
            fragment.binding.pinEntryView.setText(otp)
        }
    }
}
