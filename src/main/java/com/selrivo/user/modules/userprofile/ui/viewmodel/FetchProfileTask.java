/*
 * Runnable that asks the UserProfileManager singleton to fetch the profile when an executor runs
 * it.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class FetchProfileTask implements Runnable {
    @Override
    public void run() {
        UserProfileManager.instance.fetchProfile();
    }
}
