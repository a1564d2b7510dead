package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class AttendanceViewModelDeviceInfoTask implements Runnable {
    public final String screenName;

    public AttendanceViewModelDeviceInfoTask(AttendanceViewModel viewModel, String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void run() {
        // Only the screen name is supplied; the second argument is always null.
        UserProfileManager.instance.updateDeviceInfo(this.screenName, null);
    }
}
