/*
 * Handles the submit click on the sign-up code screen by emitting a view effect or leaving the
 * screen.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.modules.userprofile.entity.UserProfileViewEffect
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment

class VerifySignUpOtpSubmitClickListener(val verifySignUpOtpFragment: VerifySignUpOtpFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Only an exact true takes this branch; false and null both pop the back stack
        // immediately. The effect is a fresh UserProfileViewEffect wrapped in ContentWrapper.
        if (verifySignUpOtpFragment.networkResponse == true) {
            verifySignUpOtpFragment.viewModel.viewEffect.value = (
                ContentWrapper(
                    UserProfileViewEffect()
                )
            )
        } else {
            verifySignUpOtpFragment.popBackStackImmediate()
        }
    }
}
