package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Sends an update of individual profile fields through the network layer.
 */
public class UpdateProfileDetailsTask implements Runnable {
    public final String name;
    public final String email;
    public final String mobile;
    public final String address;
    public final String city;
    public final String pincode;
    public final String gender;

    /**
     * Arguments arrive positionally as name, email, mobile, address, city, pincode and gender. All
     * are strings, so swapping two still compiles.
     */
    public UpdateProfileDetailsTask(PersonalSettingViewModel viewModel, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.name = str;
        this.email = str2;
        this.mobile = str3;
        this.address = str4;
        this.city = str5;
        this.pincode = str6;
        this.gender = str7;
    }
    @Override
    public void run() {
        UserProfileManager manager = UserProfileManager.instance;
        // The caller passes the code, user id, flat id, new email, new mobile, new country code and
        // society id, in that order; the engine sends its second argument as "userid" and its last
        // as "societyid".
        manager.userProfileEngine.updateProfileDetails(this.name, this.email, this.mobile, this.address, this.city, this.pincode, null, this.gender);
    }
}
