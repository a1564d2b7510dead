package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class AttendanceViewModelDeviceInfoTask implements Runnable {
    public final String userId;

    public AttendanceViewModelDeviceInfoTask(AttendanceViewModel viewModel, String userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        // Only the user id is supplied; the second argument is always null.
        UserProfileManager.instance.updateDeviceInfo(this.userId, null);
    }
}
