package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class HelpProfileViewModelDeviceInfoTask implements Runnable {
    public final String screenName;

    public HelpProfileViewModelDeviceInfoTask(HelpProfileViewModel viewModel, String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void run() {
        // Only the screen name is supplied. The second argument is always null.
        UserProfileManager.instance.updateDeviceInfo(this.screenName, null);
    }
}
