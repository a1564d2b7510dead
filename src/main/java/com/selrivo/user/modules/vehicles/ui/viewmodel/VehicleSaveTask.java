/*
 * A Runnable that carries every field of the vehicle form, including the photo file and RFID
 * details, and when run hands them unchanged, in the same order, to VehicleManager.addVehicle. The
 * view model argument is not kept.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

import java.io.File;

public class VehicleSaveTask implements Runnable {

    public final String vehicleName;
    public final String vehicleNumber;
    public final String vehicleType;
    public final String rfid;
    public final String rfidSecret;
    public final String notify;
    public final String vehicleId;
    public final File photoFile;
    public final RFIDStatus rfidStatus;
    public final String isEv;

    /**
     * The ten values are positional: swapping two String arguments still compiles but sends each
     * under the other's name.
     */
    public VehicleSaveTask(VehicleDetailViewModel model, String vehicleName, String vehicleNumber, String vehicleType, String rfid, String rfidSecret, String notify, String vehicleId, File photoFile, RFIDStatus rfidStatus, String isEv) {
        this.vehicleName = vehicleName;
        this.vehicleNumber = vehicleNumber;
        this.vehicleType = vehicleType;
        this.rfid = rfid;
        this.rfidSecret = rfidSecret;
        this.notify = notify;
        this.vehicleId = vehicleId;
        this.photoFile = photoFile;
        this.rfidStatus = rfidStatus;
        this.isEv = isEv;
    }

    @Override
    public void run() {
        // This calls the manager itself, not manager.engine, and passes no user or flat.
        VehicleManager.instance.addVehicle(this.vehicleName, this.vehicleNumber, this.vehicleType, this.rfid, this.rfidSecret, this.notify, this.vehicleId, this.photoFile, this.rfidStatus, this.isEv);
    }
}
