/*
 * Wraps a single profile fetch on the user profile manager singleton so an executor can run it.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class FetchProfileRunnable implements Runnable {
    public FetchProfileRunnable() {
    }

    @Override
    public void run() {
        UserProfileManager.instance.fetchProfile();
    }
}
