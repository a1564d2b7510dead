package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class HelpProfileViewModelDeviceInfoTask implements Runnable {
    public final String userId;

    public HelpProfileViewModelDeviceInfoTask(HelpProfileViewModel viewModel, String userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        // Only the user id is supplied. The second argument is always null.
        UserProfileManager.instance.updateDeviceInfo(this.userId, null);
    }
}
