package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Signs the loaded profile out, so that the access key of a link can sign in another user.
 * Nothing happens when no profile is loaded yet.
 */
public class ProfileLogoutTask implements Runnable {
    public ProfileLogoutTask(SplashViewModel splashViewModel) {
    }

    @Override
    public void run() {
        UserProfileManager userProfileManager = UserProfileManager.instance;
        // The profile is read once, so the null check and the fetch use the same object.
        UserProfile userProfile = userProfileManager.userProfile;
        if (userProfile != null) {
            userProfileManager.userProfileEngine.logout(userProfile.getUserid());
        }
    }
}
