/*
 * Publishes the flat manager's current active flat into the detail view model's `flat` LiveData.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class VehicleDetailFlatLoadTask implements Runnable {
    public final VehicleDetailViewModel viewModel;

    public VehicleDetailFlatLoadTask(VehicleDetailViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        // `postValue` lets this run off the main thread, and a null active flat is posted as null.
        this.viewModel.flat.postValue(activeFlat);
    }
}
