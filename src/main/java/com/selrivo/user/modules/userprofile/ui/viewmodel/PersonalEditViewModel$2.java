package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class PersonalEditViewModel$2 implements Runnable {
    @Override
    public void run() {
        UserProfileManager.instance.userProfileEngine.editInfo(null);
    }
}
