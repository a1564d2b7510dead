/*
 * Reads the active flat from the FlatManager singleton and posts it into the given view model's
 * activeFlat LiveData. postValue can be called from any thread, so this task can run on a business
 * executor.
 */
package com.selrivo.user.common.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class ActiveFlatFetchTask implements Runnable {
    public final MGBaseViewModel viewModel;

    public ActiveFlatFetchTask(MGBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Flat activeFlat = null;
        activeFlat = FlatManager.instance.activeFlat;
        // If several values are posted before the main thread runs, observers see only the last
        // one.
        viewModel.activeFlat.postValue(activeFlat);
    }
}
