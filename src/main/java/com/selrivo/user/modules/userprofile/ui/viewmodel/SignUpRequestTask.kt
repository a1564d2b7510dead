package com.selrivo.user.modules.userprofile.ui.viewmodel

import com.selrivo.user.modules.userprofile.entity.SignUpReq
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

/**
 * Registers the new user with the code they typed. The outcome reaches the view model through the
 * event bus.
 */
class SignUpRequestTask(
    private val viewModel: SimpleSignUpViewModel,
    private val signUpReq: SignUpReq
) : Runnable {
    override fun run() {
        val manager = UserProfileManager.instance
        manager.userProfileEngine.signUp(signUpReq, manager.appConfig?.gcmToken)
    }
}
