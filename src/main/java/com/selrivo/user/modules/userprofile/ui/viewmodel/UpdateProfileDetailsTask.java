package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Sends an update of individual profile fields through the network layer.
 */
public class UpdateProfileDetailsTask implements Runnable {
    public final String otp;
    public final String userId;
    public final String flatId;
    public final String email;
    public final String mobile;
    public final String countryCode;
    public final String societyId;

    /**
     * Arguments arrive positionally as OTP, user id, flat id, email, mobile, country code and
     * society id. All are strings, so swapping two still compiles.
     */
    public UpdateProfileDetailsTask(PersonalSettingViewModel viewModel, String otp, String userId, String flatId, String email, String mobile, String countryCode, String societyId) {
        this.otp = otp;
        this.userId = userId;
        this.flatId = flatId;
        this.email = email;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.societyId = societyId;
    }
    @Override
    public void run() {
        UserProfileManager manager = UserProfileManager.instance;
        manager.userProfileEngine.updateProfileDetails(this.otp, this.userId, this.flatId, this.email, this.mobile, this.countryCode, null, this.societyId);
    }
}
