package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDetailViewModel$1 implements Runnable {
    public final String val$vehicleNumber;
    public final String val$rfidTag;

    /**
     * Only the vehicle number and RFID tag are kept; the view model argument is dropped.
     */
    public VehicleDetailViewModel$1(VehicleDetailViewModel model, String vehicleNumber, String rfidTag) {
        this.val$vehicleNumber = vehicleNumber;
        this.val$rfidTag = rfidTag;
    }

    @Override
    public void run() {
        // The user id and active flat are read from the manager's profile when the task runs, not
        // when it is built.
        VehicleManager manager = VehicleManager.instance;
        manager.engine.deleteVehicle(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.val$vehicleNumber, this.val$rfidTag);
    }
}
