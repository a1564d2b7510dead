/*
 * Runnable that marks the active flat's user profile as locked by setting its flag to "1", then
 * saves that flat back through the flat database controller.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class LockUserProfileTask implements Runnable {
    public LockUserProfileTask(PersonalSettingViewModel viewModel) {
    }

    @Override
    public void run() {
        FlatManager flatManager = FlatManager.instance;
        Flat flat = flatManager.activeFlat;
        // With no active flat, nothing is changed and nothing is stored.
        if(flat != null) {
            flat.setLockUserProfile("1");
            flatManager.flatDbController.storeActiveFlat(flatManager.activeFlat);
        }
    }
}
