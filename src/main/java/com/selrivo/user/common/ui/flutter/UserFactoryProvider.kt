/*
 * Supplies the shared UserProfileViewModelFactory as a function, so BaseFlutterActivity can fetch
 * it lazily for its view model.
 */
package com.selrivo.user.common.ui.flutter

import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory

internal class UserFactoryProvider : () -> UserProfileViewModelFactory {
    companion object {
        val instance = UserFactoryProvider()
    }

    override fun invoke(): UserProfileViewModelFactory {
        return UserProfileViewModelFactory.getInstance()
    }
}
