package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Forwards a token to the profile manager, passing null as the second argument.
 */
public class DeviceInfoUpdateTask implements Runnable {
    public final String token;

    public DeviceInfoUpdateTask(DorriVanKidViewModel dorriVanKidViewModel, String token) {
        this.token = token;
    }

    @Override
    public void run() {
        UserProfileManager.instance.updateDeviceInfo(this.token, null);
    }
}
