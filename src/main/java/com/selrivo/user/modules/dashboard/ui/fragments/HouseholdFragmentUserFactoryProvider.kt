/*
 * Returns the shared UserProfileViewModelFactory.instance as a no-argument function object. The
 * companion INSTANCE lets every caller reuse one provider instead of creating its own.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory

import kotlin.jvm.internal.Lambda

class HouseholdFragmentUserFactoryProvider : Lambda<UserProfileViewModelFactory>(0), () -> UserProfileViewModelFactory {

    override fun invoke(): UserProfileViewModelFactory {
        return UserProfileViewModelFactory.instance
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentUserFactoryProvider()
    }
}
