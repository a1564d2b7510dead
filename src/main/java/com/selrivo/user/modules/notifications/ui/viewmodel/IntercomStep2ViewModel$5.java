package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class IntercomStep2ViewModel$5 implements Runnable {
    public final String userId;

    /**
     * Only userId is kept; the view model argument is dropped.
     */
    public IntercomStep2ViewModel$5(IntercomStep2ViewModel intercomStep2ViewModel, String userId) {
        this.userId = userId;
    }

    public void run() {
        // The second argument is always null here.
        UserProfileManager.instance.updateDeviceInfo(this.userId, null);
    }
}
