package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDetailViewModel$4 implements Runnable {
    public final String val$vehicleNumber;
    public final String val$rfidTag;

    /**
     * Captures the same pair of values as the delete task; only the engine call differs.
     */
    public VehicleDetailViewModel$4(VehicleDetailViewModel model, String vehicleNumber, String rfidTag) {
        this.val$vehicleNumber = vehicleNumber;
        this.val$rfidTag = rfidTag;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // The user id and active flat are taken from the manager's profile when this runs, so a
        // flat switched before then is the one used.
        manager.engine.setInsuranceReminderOptOut(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.val$vehicleNumber, this.val$rfidTag);
    }
}
