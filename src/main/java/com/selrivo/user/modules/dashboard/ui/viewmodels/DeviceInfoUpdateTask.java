/*
 * Holds a device id and info string given at construction and, when run, passes both to the
 * UserProfileManager singleton's updateDeviceInfo.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class DeviceInfoUpdateTask implements Runnable{

    public final String deviceId, deviceInfo;
    public DeviceInfoUpdateTask(ActivityFeedViewModel ts, String deviceId, String info){
        this.deviceId = deviceId;
        this.deviceInfo = info;
    }

    @Override
    public void run() {
        UserProfileManager.instance.updateDeviceInfo(deviceId,deviceInfo);
    }

}
