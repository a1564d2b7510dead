package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

import java.io.File;

public class VehicleDetailViewModel$6 implements Runnable {

    public final String val$vehicleId;
    public final String val$vehicleNumber;
    public final String val$vehicleMaker;
    public final String val$vehicleModel;
    public final String val$vehicleColor;
    public final String val$ownerName;
    public final String val$vehicleType;
    public final File val$photoFile;
    public final RFIDStatus val$rfidStatus;
    public final String val$rfidTagNumber;

    /**
     * All ten values are captured at construction and forwarded unchanged. Seven of them are
     * adjacent Strings, so a swapped argument here or in the call below still compiles.
     */
    public VehicleDetailViewModel$6(VehicleDetailViewModel model, String vehicleId, String vehicleNumber, String vehicleMaker, String vehicleModel, String vehicleColor, String ownerName, String vehicleType, File photoFile, RFIDStatus rfidStatus, String rfidTagNumber) {
        this.val$vehicleId = vehicleId;
        this.val$vehicleNumber = vehicleNumber;
        this.val$vehicleMaker = vehicleMaker;
        this.val$vehicleModel = vehicleModel;
        this.val$vehicleColor = vehicleColor;
        this.val$ownerName = ownerName;
        this.val$vehicleType = vehicleType;
        this.val$photoFile = photoFile;
        this.val$rfidStatus = rfidStatus;
        this.val$rfidTagNumber = rfidTagNumber;
    }

    @Override
    public void run() {
        // Goes through the manager's addVehicle rather than straight to the engine, unlike the
        // other vehicle tasks. The argument order must match that method's parameter order
        // exactly.
        VehicleManager.instance.addVehicle(this.val$vehicleId, this.val$vehicleNumber, this.val$vehicleMaker, this.val$vehicleModel, this.val$vehicleColor, this.val$ownerName, this.val$vehicleType, this.val$photoFile, this.val$rfidStatus, this.val$rfidTagNumber);
    }
}
