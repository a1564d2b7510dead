package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleHistoryViewModel$1 implements Runnable {
    public final String val$fromDate;
    public final String val$toDate;

    /**
     * Only the paging cursor (the last log id loaded) and the vehicle id are kept; they are passed
     * to the engine unchanged.
     */
    public VehicleHistoryViewModel$1(VehicleHistoryViewModel model, String fromDate, String toDate) {
        this.val$fromDate = fromDate;
        this.val$toDate = toDate;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // The user and active flat come from the manager's profile at run time, not when the task
        // is created.
        manager.engine.getVehicleHistory2(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.val$fromDate, this.val$toDate);
    }
}
