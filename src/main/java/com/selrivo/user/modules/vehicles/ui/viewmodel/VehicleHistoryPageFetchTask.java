package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleHistoryPageFetchTask implements Runnable {
    public final String fromIndex;
    public final String vehicleId;

    /**
     * Only the paging cursor (the last log id loaded) and the vehicle id are kept; they are passed
     * to the engine unchanged.
     */
    public VehicleHistoryPageFetchTask(VehicleHistoryViewModel model, String fromIndex, String vehicleId) {
        this.fromIndex = fromIndex;
        this.vehicleId = vehicleId;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // The user and active flat come from the manager's profile at run time, not when the task
        // is created.
        manager.engine.getVehicleHistoryList(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.fromIndex, this.vehicleId);
    }
}
