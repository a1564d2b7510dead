package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class IntercomStep1DeviceInfoUpdateRunnable implements Runnable {
    public final String screenName;

    public IntercomStep1DeviceInfoUpdateRunnable(IntercomStep1ViewModel model, String screenName) {
        this.screenName = screenName;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only the screen name is supplied. The second updateDeviceInfo argument is always null
        // here.
        UserProfileManager.instance.updateDeviceInfo(this.screenName, null);
    }
}
