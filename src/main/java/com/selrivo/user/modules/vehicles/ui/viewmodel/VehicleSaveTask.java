package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

import java.io.File;

public class VehicleSaveTask implements Runnable {

    public final String vehicleId;
    public final String vehicleNumber;
    public final String vehicleMaker;
    public final String vehicleModel;
    public final String vehicleColor;
    public final String ownerName;
    public final String vehicleType;
    public final File photoFile;
    public final RFIDStatus rfidStatus;
    public final String rfidTagNumber;

    /**
     * All ten values are captured at construction and forwarded unchanged. Seven of them are
     * adjacent Strings, so a swapped argument here or in the call below still compiles.
     */
    public VehicleSaveTask(VehicleDetailViewModel model, String vehicleId, String vehicleNumber, String vehicleMaker, String vehicleModel, String vehicleColor, String ownerName, String vehicleType, File photoFile, RFIDStatus rfidStatus, String rfidTagNumber) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.vehicleMaker = vehicleMaker;
        this.vehicleModel = vehicleModel;
        this.vehicleColor = vehicleColor;
        this.ownerName = ownerName;
        this.vehicleType = vehicleType;
        this.photoFile = photoFile;
        this.rfidStatus = rfidStatus;
        this.rfidTagNumber = rfidTagNumber;
    }

    @Override
    public void run() {
        // Goes through the manager's addVehicle rather than straight to the engine, unlike the
        // other vehicle tasks. The argument order must match that method's parameter order
        // exactly.
        VehicleManager.instance.addVehicle(this.vehicleId, this.vehicleNumber, this.vehicleMaker, this.vehicleModel, this.vehicleColor, this.ownerName, this.vehicleType, this.photoFile, this.rfidStatus, this.rfidTagNumber);
    }
}
