/*
 * When run, reads the flat manager's active flat and posts whatever it holds, null included, to
 * the view model's flat LiveData.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class DorriVanKidFlatLoadTask implements Runnable {
    public final DorriVanKidViewModel viewModel;

    public DorriVanKidFlatLoadTask(DorriVanKidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        this.viewModel.flat.postValue(FlatManager.instance.activeFlat);
    }
}
