package com.selrivo.user.modules.userprofile.ui.viewmodel

import com.selrivo.user.modules.userprofile.manager.UserProfileManager

/**
 * Asks for the sign-up code to be sent again to the mobile number. The outcome reaches the view
 * model through the event bus (resendOtpResult).
 */
class PostSignUpTask(
    private val viewModel: SimpleSignUpViewModel,
    private val number: String?,
    private val countryCode: String?
) : Runnable {
    override fun run() {
        UserProfileManager.instance.userProfileEngine.checkOtpResend(null, null, number, countryCode)
    }
}
