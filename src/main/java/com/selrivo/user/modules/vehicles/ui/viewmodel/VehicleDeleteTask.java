/*
 * A Runnable that asks the vehicle engine to delete a vehicle, passing deletedFlag through
 * unchanged, for the signed-in user and active flat that VehicleManager holds when the task runs.
 * The view model argument is not kept.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDeleteTask implements Runnable {
    public final String vehicleId;
    public final String deletedFlag;

    public VehicleDeleteTask(VehicleDetailViewModel model, String vehicleId, String deletedFlag) {
        this.vehicleId = vehicleId;
        this.deletedFlag = deletedFlag;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        manager.engine.deleteVehicle(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.vehicleId, this.deletedFlag);
    }
}
