/*
 * Asks the vehicle engine for one vehicle's detail, using the user id and active flat from the
 * vehicle manager's profile; `run` returns nothing.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDetailFetchTask implements Runnable {
    public final String vehicleId;

    public VehicleDetailFetchTask(VehicleDetailViewModel model, String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // The user id and flat are read when the executor runs the task, not when it is built.
        manager.engine.getVehicleDetail(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.vehicleId);
    }
}
