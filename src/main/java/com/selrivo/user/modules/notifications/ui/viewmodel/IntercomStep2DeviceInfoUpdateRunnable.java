/*
 * When run, reports the stored screen name through UserProfileManager.updateDeviceInfo, passing
 * null as the second argument.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class IntercomStep2DeviceInfoUpdateRunnable implements Runnable {
    /**
     * Final, so the screen name is fixed at construction and every run sends the same one.
     */
    public final String screenName;

    /**
     * Only screenName is kept; the view model argument is dropped.
     */
    public IntercomStep2DeviceInfoUpdateRunnable(IntercomStep2ViewModel intercomStep2ViewModel, String screenName) {
        this.screenName = screenName;
    }

    public void run() {
        UserProfileManager.instance.updateDeviceInfo(this.screenName, null);
    }
}
