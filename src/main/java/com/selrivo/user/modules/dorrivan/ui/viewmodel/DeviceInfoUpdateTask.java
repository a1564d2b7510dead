package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Forwards a screen name to the profile manager, passing null as the second argument.
 */
public class DeviceInfoUpdateTask implements Runnable {
    public final String screenName;

    public DeviceInfoUpdateTask(DorriVanKidViewModel dorriVanKidViewModel, String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void run() {
        UserProfileManager.instance.updateDeviceInfo(this.screenName, null);
    }
}
