/*
 * Starts a user profile fetch on the profile manager singleton, passing null as its only argument.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class UserProfileFetchRunnable implements Runnable {
    public void run() {
        UserProfileManager.instance.fetchProfile(null);
    }
}
