package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Logs in with the config's push token and the given access key. The first three arguments are
 * always null.
 */
public class AccessKeyLoginTask implements Runnable {
    public final String accessKey;

    public AccessKeyLoginTask(SplashViewModel splashViewModel, String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public void run() {
        UserProfileManager userProfileManager = UserProfileManager.instance;
        userProfileManager.userProfileEngine.login(null, null, null, userProfileManager.appConfig.gcmToken, this.accessKey);
    }
}
