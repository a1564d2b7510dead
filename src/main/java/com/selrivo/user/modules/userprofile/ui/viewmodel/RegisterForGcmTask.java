/*
 * A Runnable that, when run on an executor, calls registerForGcm on the UserProfileManager
 * singleton.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class RegisterForGcmTask implements Runnable {
    public RegisterForGcmTask(ChooseCommunityViewModel model) {
    }

    @Override
    public void run() {
        UserProfileManager.INSTANCE.registerForGcm();
    }
}
