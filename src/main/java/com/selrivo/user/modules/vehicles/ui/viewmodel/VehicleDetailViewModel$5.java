package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class VehicleDetailViewModel$5 implements Runnable {
    public final VehicleDetailViewModel this$0;

    public VehicleDetailViewModel$5(VehicleDetailViewModel model) {
        // Keeps the view model so the active flat can be written into its flat field.
        this.this$0 = model;
    }

    @Override
    public void run() {
        // The active flat is read when the task runs, not when it is created.
        Flat activeFlat = FlatManager.instance.activeFlat;
        this.this$0.flat.postValue(activeFlat);
    }
}
