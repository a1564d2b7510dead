/*
 * A Runnable that saves a vehicle's notify setting by sending the whole VehicleList and the new
 * value through the engine's addVehicle, the same call that adds vehicles. VehicleManager's
 * userProfile is read when the task runs, not when it is built.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleNotifyUpdateTask implements Runnable {
    public final VehicleList vehicleList;
    public final String notify;

    /**
     * Keeps the vehicle list and notify value; the view model argument is not stored.
     */
    public VehicleNotifyUpdateTask(VehicleDetailViewModel model, VehicleList vehicleList, String notify) {
        this.vehicleList = vehicleList;
        this.notify = notify;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        manager.engine.addVehicle(manager.userProfile, this.vehicleList, this.notify);
    }
}
