/*
 * Declares the vehicle operations the app requests: insurance-reminder opt-out, adding or updating
 * a vehicle with or without a photo, detail lookup, history paging and delete. Every method
 * returns void, so no result comes back to the caller directly.
 */
package com.selrivo.user.modules.vehicles.engine;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.vehicles.entity.VehicleList;

import java.io.File;

public interface IVehicleEngine {
    void setInsuranceReminderOptOut(String userId, String flatId, String vehicleId, String reminderOptedOut);

    void addVehicle(UserProfile userProfile, VehicleList vehicleList, String notify);

    void getVehicleDetail(String userId, String flatId, String prai);

    void addVehicleWithPhoto(String userId, String flatId, String name, String vehicleNo, String vehicleType, String rfidTag, String rfidSecretCode, String notify, String mPrai, File file, RFIDStatus rfidStatus, String isEv);

    void getVehicleHistoryList(String userId, String flatId, String fromidx, String prai);

    void deleteVehicle(String userId, String flatId, String prai, String deleted);

    /**
     * The shown implementation assigns its collaborators here, so this must run before any other
     * method.
     */
    void onStart();
}
