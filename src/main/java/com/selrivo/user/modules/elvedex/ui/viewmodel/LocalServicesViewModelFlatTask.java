/*
 * Since postValue may be called from any thread, the task can run on the executor; observers get
 * the flat, null included, on the main thread.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

/** Publishes the active flat in the view model's flat. */
public class LocalServicesViewModelFlatTask implements Runnable {
    private final LocalServicesViewModel viewModel;

    public LocalServicesViewModelFlatTask(LocalServicesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.flat.postValue(FlatManager.getInstance().activeFlat);
    }
}
