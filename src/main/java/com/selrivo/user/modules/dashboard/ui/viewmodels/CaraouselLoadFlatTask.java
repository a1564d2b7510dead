/*
 * Background Runnable that reads the active flat from FlatManager when it runs and hands it to the
 * view model's flatLiveData.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class CaraouselLoadFlatTask implements Runnable {
    public final CaraouselViewModel viewModel;

    public CaraouselLoadFlatTask(CaraouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        // postValue may be called from the executor's thread; observers receive the flat on the
        // main thread.
        viewModel.flatLiveData.postValue(activeFlat);

    }
}
