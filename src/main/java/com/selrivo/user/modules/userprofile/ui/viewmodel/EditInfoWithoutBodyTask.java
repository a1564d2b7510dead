/*
 * Runnable that calls the profile engine's editInfo with null in place of a JSON body.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class EditInfoWithoutBodyTask implements Runnable {
    @Override
    public void run() {
        UserProfileManager.instance.userProfileEngine.editInfo(null);
    }
}
