package com.selrivo.user.modules.userprofile.ui.viewmodel

import com.selrivo.user.modules.userprofile.manager.UserProfileManager

/**
 * Signs in with the one-time code as the password, for the mobile number or email the code was
 * sent to. The outcome reaches the view model through the event bus.
 */
class VerifyOtpTask(
    private val viewModel: ForgotPasswordViewModel,
    private val userName: String?,
    private val countryCode: String?,
    private val otp: String?
) : Runnable {
    override fun run() {
        val manager = UserProfileManager.instance
        manager.userProfileEngine.login(userName, countryCode, otp, manager.appConfig?.gcmToken, null)
    }
}
