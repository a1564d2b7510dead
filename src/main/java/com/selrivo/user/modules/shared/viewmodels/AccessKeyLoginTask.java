package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Updates the profile with the config id and the given value. The first three arguments are always
 * null.
 */
public class AccessKeyLoginTask implements Runnable {
    public final String value;

    public AccessKeyLoginTask(SplashViewModel splashViewModel, String str) {
        this.value = str;
    }

    @Override
    public void run() {
        UserProfileManager userProfileManager = UserProfileManager.instance;
        userProfileManager.userProfileEngine.login(null, null, null, userProfileManager.appConfig.gcmToken, this.value);
    }
}
