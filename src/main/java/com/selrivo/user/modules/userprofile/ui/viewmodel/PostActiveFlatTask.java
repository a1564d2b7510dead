/*
 * Runnable that reads the flat manager's active flat on the executor and publishes it to the view
 * model's flatData.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class PostActiveFlatTask implements Runnable {
    public final PersonalSettingViewModel viewModel;

    public PostActiveFlatTask(PersonalSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Flat flat = FlatManager.instance.activeFlat;
        // The flat may be null when none is active, and observers receive that null as is.
        this.viewModel.flatData.postValue(flat);
    }
}
