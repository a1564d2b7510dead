package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class HelpProfileViewModel$5 implements Runnable {
    public final String userId;

    public HelpProfileViewModel$5(HelpProfileViewModel viewModel, String str) {
        this.userId = str;
    }

    @Override
    public void run() {
        // Only the user id is supplied. The second argument is always null.
        UserProfileManager.instance.updateDeviceInfo(this.userId, null);
    }
}
