package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Triggers GCM registration through UserProfileManager. The model argument is unused.
 */
public class ChooseCommunityViewModel$1 implements Runnable {
    public ChooseCommunityViewModel$1(ChooseCommunityViewModel model) {
    }

    @Override
    public void run() {
        UserProfileManager.INSTANCE.registerForGcm();
    }
}
