/*
 * Runnable that asks the profile engine to start password recovery for a mobile number and country
 * code, also passing the manager's current user profile.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class ForgotPasswordTask implements Runnable {
    public final String userId;
    public final String mobileNumber;
    public final String countryCode;

    public ForgotPasswordTask(ForgotPasswordViewModel viewModel, String userId, String mobileNumber, String countryCode) {
        this.userId = userId;
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
    }
    @Override
    public void run() {
        // The profile is read when the task runs, not when it is built, so it is whatever the
        // manager holds at that moment.
        UserProfileManager manager = UserProfileManager.instance;
        manager.userProfileEngine.forgetPassword(this.mobileNumber, this.countryCode, manager.userProfile);
    }
}
