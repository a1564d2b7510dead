package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDetailViewModel$2 implements Runnable {
    public final String val$vehicleId;

    /**
     * Only the vehicle id is kept; the view model argument is not stored.
     */
    public VehicleDetailViewModel$2(VehicleDetailViewModel model, String vehicleId) {
        this.val$vehicleId = vehicleId;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // The user and active flat are looked up at run time, not when the task is created.
        manager.engine.getVehicleDetail(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.val$vehicleId);
    }
}
