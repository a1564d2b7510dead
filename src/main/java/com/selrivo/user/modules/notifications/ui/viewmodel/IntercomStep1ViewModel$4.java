package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class IntercomStep1ViewModel$4 implements Runnable {
    public final String userName;

    public IntercomStep1ViewModel$4(IntercomStep1ViewModel model, String userName) {
        this.userName = userName;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only the user name is supplied. The second updateDeviceInfo argument is always null
        // here.
        UserProfileManager.instance.updateDeviceInfo(this.userName, null);
    }
}
