package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class VehicleDetailViewModel$3 implements Runnable {
    public final VehicleList val$vehicleList;
    public final String val$remark;

    /**
     * Keeps the vehicle list and remark; the view model argument is not stored.
     */
    public VehicleDetailViewModel$3(VehicleDetailViewModel model, VehicleList vehicleList, String remark) {
        this.val$vehicleList = vehicleList;
        this.val$remark = remark;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        // Passes the whole user profile, unlike the delete, detail and add tasks, which pass only
        // the user id and active flat.
        manager.engine.addVehicle(manager.userProfile, this.val$vehicleList, this.val$remark);
    }
}
