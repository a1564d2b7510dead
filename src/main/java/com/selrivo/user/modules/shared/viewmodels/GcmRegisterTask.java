/*
 * A stateless Runnable that, when run, asks the user profile manager's shared instance to register
 * for push messages.
 */
package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class GcmRegisterTask implements Runnable {
    public GcmRegisterTask(SplashViewModel splashViewModel) {
    }

    @Override
    public void run() {
        UserProfileManager.instance.registerForGcm();
    }
}
