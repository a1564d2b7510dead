/*
 * Clears Glide's disk cache and then asks the profile engine to log out the current user, on a
 * background thread.
 */
package com.selrivo.user.common.ui.viewmodel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class ClearCacheLogoutTask implements Runnable {

    /**
     * The view model argument is not stored or used.
     */
    public ClearCacheLogoutTask(MGBaseViewModel viewModel) {
    }

    @Override
    public void run() {
        Glide glide = Glide.get(AppController.getInstance());
        // Clearing the disk cache is only allowed off the main thread
        if (!Util.isOnBackgroundThread()) {
            // Thrown before any clearing, so on the main thread neither the cache clear nor the
            // logout happens.
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        UserProfileManager manager = UserProfileManager.instance;
        UserProfile profile = manager.userProfile;
        // With no loaded profile only the cache is cleared and no logout request is made.
        if (profile != null) {
            manager.userProfileEngine.logout(profile.getUserid());
        }
    }
}
